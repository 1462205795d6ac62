/*
 * Shows a server notice as a non-cancelable dialog whose layout depends on how many options the
 * notice carries, with the text highlighted by AccountUtils.buildHighlightedMessage. Each button
 * or list row reports the url of its option to the ActionListener, which must be set by the time
 * the user taps for the click to be delivered.
 */
package ui.verifycode;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.MsgInfo;

import account.AccountUtils;
import app.http.state.DialogButton;
import app.ui.common.CommonDialog2;
import app.ui.common.ListDialog;

import java.util.List;

public class NoticeDialog {

    /**
     * Option counts that select the layout; the switch compares the size of the option list with
     * them.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_DOUBLE = 2;
    public static final int TYPE_TRIPLE = 3;

    public ActionListener listener;
    public Context context;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public NoticeDialog(Context context) {
        this.context = context;
    }


    public void showNotice(MsgInfo data) {
        final List<MsgInfo.MsgOpt> options = data.msgopt;
        int type = options.size();
        // No options means no dialog and no callback.
        if (type <= 0) return;
        // msg is null when the notice text is empty.
        SpannableStringBuilder msg = AccountUtils.buildHighlightedMessage(context, data);
        switch (type) {
            case TYPE_SINGLE:
                CommonDialog2.Builder builder = new CommonDialog2.Builder(context).setTitle(R.string.account_tips);
                builder.setMessage(msg);
                // With one option, it becomes the only button, on the right.
                builder.setRightButton(options.get(0).opt, new CommonDialog2.DialogButtonListener() {
                    @Override
                    public void onButtonClick(CommonDialog2 dialog, int button) {
                        if (listener != null) {
                            listener.onUrlClicked(options.get(0).url);
                        }
                    }
                });
                builder.setCancelable(false).show();
                break;
            case TYPE_DOUBLE:
                CommonDialog2.Builder doublebuilder = new CommonDialog2.Builder(context).setTitle(R.string.account_tips);
                doublebuilder.setMessage(msg);
                // Two options map in list order: the first to the left button, the second to the
                // right.
                doublebuilder.setLeftButton(options.get(0).opt, new CommonDialog2.DialogButtonListener() {
                    @Override
                    public void onButtonClick(CommonDialog2 dialog, int button) {
                        if (listener != null) {
                            listener.onUrlClicked(options.get(0).url);
                        }
                    }
                });
                doublebuilder.setRightButton(options.get(1).opt, new CommonDialog2.DialogButtonListener() {
                    @Override
                    public void onButtonClick(CommonDialog2 dialog, int button) {
                        if (listener != null) {
                            listener.onUrlClicked(options.get(1).url);
                        }
                    }
                }).setCancelable(false).show();
                break;
            case TYPE_TRIPLE:
                // Three options are shown as list rows; the index passed back selects the url from
                // the same list.
                ListDialog<MsgInfo.MsgOpt> dialog = new ListDialog<>(context);
                dialog.setTitle(R.string.account_tips);
                dialog.setMessage(msg);
                dialog.setItems(options);
                dialog.setOnItemClickListener(new ListDialog.ItemClickListener<MsgInfo.MsgOpt>() {
                    @Override
                    public void onItemClick(MsgInfo.MsgOpt button, int index) {
                        if (listener != null) {
                            listener.onUrlClicked(options.get(index).url);
                        }
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
                break;
            default:
                // Four or more options show nothing and hand control to onFallback instead; for
                // example, five options skip every dialog.
                if (listener != null) {
                    listener.onFallback();
                }
                break;
        }
    }

    /**
     * onUrlClicked receives the url of the tapped option; onFallback is called only when there are
     * more than three options.
     */
    public interface ActionListener {
        void onFallback();

        void onUrlClicked(String url);
    }
}
