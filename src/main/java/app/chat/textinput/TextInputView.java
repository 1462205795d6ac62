/*
 * Shows a full-screen dialog where the user types text for a room type, and reports the result
 * over EventBus. showInput builds the dialog once, shows it, then sets its room type and starting
 * text. Tapping the top area or the edit box's callback posts Cancel, while the send button posts
 * Confirm only when text is present; both dismiss first and carry the current text. destroy
 * detaches from the presenter, dismisses the dialog and drops references.
 */
package app.chat.textinput;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.BackKeyEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chat.event.DialogResultEvent;
import app.viewstate.model.ViewState;

import app.live.base.util.StringUtils;

import de.greenrobot.event.EventBus;

public class TextInputView implements TextInputContract.View2 {

    public Context context;
    public TextInputContract.Presenter presenter;

    public TextInputDialog dialog;

    public TextInputView(Context context) {
        this.context = context;
    }

    @Override
    public void setPresenter(TextInputContract.Presenter presenter) {
        this.presenter = presenter;
        // Registering back here links the pair in one step; destroy undoes it with detachView.
        this.presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog.removeLayoutListener();
            dialog = null;
        }
        context = null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void showInput(ViewState roomType, String text) {
        // The dialog is reused, so its listeners and the saved default send label are set up only
        // once.
        if (dialog == null) {
            dialog = new TextInputDialog(context);
        }
        dialog.show();
        dialog.setRoomType(roomType);
        dialog.setInputText(text);
    }

    public static class TextInputDialog extends Dialog implements View.OnClickListener, View.OnLayoutChangeListener {
        public TextView sendButton;
        public BackKeyEditText inputEdit;
        public View rootView;

        public ViewState roomType;

        /**
         * The label the layout gave the send button, kept so setRoomType can restore it after the
         * AnswerCard label.
         */
        private CharSequence defaultSendText;

        public TextInputDialog(Context context) {
            super(context, R.style.lc_portrait_text_input_dialog);
            setContentView(R.layout.lc_p_fragment_text_input);

            Window window = getWindow();
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // ADJUST_RESIZE lets the layout shrink above the keyboard, and STATE_VISIBLE asks for
            // the keyboard when the dialog shows.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            // 禁止事件穿透
            View top = findViewById(R.id.lc_p_text_input_top);
            top.setClickable(true);
            // Tapping outside the input area counts as a cancel but still passes the typed text
            // on.
            top.setOnClickListener(v -> {
                submit(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            sendButton = findViewById(R.id.lc_p_text_input_send);
            defaultSendText = sendButton.getText();
            sendButton.setClickable(true);
            sendButton.setOnClickListener(this);

            inputEdit = findViewById(R.id.lc_p_text_input_edit);
            inputEdit.setCallback(() -> submit(true));
            // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from replacing the dialog with its own
            // full-screen editor.
            inputEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

            rootView = findViewById(R.id.lc_p_text_input_root);
            rootView.addOnLayoutChangeListener(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // With an empty box the send button does nothing: the dialog stays open and no event
            // is posted.
            if (!TextUtils.isEmpty(inputEdit.getText().toString())) {
                submit(false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        }

        public void removeLayoutListener() {
            rootView.removeOnLayoutChangeListener(this);
        }

        public void setRoomType(ViewState roomType) {
            this.roomType = roomType;
            // AnswerCard gets its own confirm label; any other room type, including null, gets the
            // saved default back.
            if (roomType == ViewState.AnswerCard) {
                sendButton.setText("确定");
            } else {
                sendButton.setText(defaultSendText);
            }
        }

        public void setInputText(String text) {
            inputEdit.setText(text);
            // For non-empty text the cursor goes to the end, e.g. for "abc" the selection is set
            // to 3.
            if (!StringUtils.isEmpty(text)) {
                Editable editable = inputEdit.getText();
                Selection.setSelection(editable, editable.length());
            }
        }

        private void submit(boolean cancel) {
            // Subscribers see the dialog already closed; roomType is whatever the last setRoomType
            // set.
            dismiss();
            if (cancel) {
                EventBus.getDefault().post(new DialogResultEvent(roomType, DialogResultEvent.DialogAction.Cancel, inputEdit.getText().toString()));
            } else {
                EventBus.getDefault().post(new DialogResultEvent(roomType, DialogResultEvent.DialogAction.Confirm, inputEdit.getText().toString()));
            }
        }
    }
}
