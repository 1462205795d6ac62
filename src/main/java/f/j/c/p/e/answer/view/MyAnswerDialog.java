/*
 * Shows a non-cancelable popup with the user's answer on one line behind a fixed prefix, a fixed
 * second line, and a close button that dismisses it. Placement depends on orientation, and the
 * width comes from a dimension resource.
 */
package f.j.c.p.e.answer.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.live.common.display.Orientation;
import app.live.room.layout.LayoutConstants;
import app.ui.dialog.DialogConfig;
import app.ui.view.EventView;

public class MyAnswerDialog extends EventView {

    public View closeButton;
    public TextView mainText;
    public TextView minorText;

    public MyAnswerDialog(Context context, DialogConfig config) {
        super(context);
        setDimEnabled(false);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initStyle();
        initWindow();
        setConfig(config);

        setAnimDuration(200);
        // Portrait centres it horizontally at the top, offset down by the portrait constant;
        // landscape puts it at the bottom with no offset.
        setListener(new ResultListener() {
            @Override
            public void onResult(EventView view, Orientation orientation) {
                if (orientation == Orientation.Portrait) {
                    view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                    view.setWindowY(LayoutConstants.PORTRAIT_OFFSET);
                } else {
                    view.setGravity(Gravity.BOTTOM);
                    view.setWindowY(0);
                }
            }
        });

        setContentView(R.layout.lc_dlg_answercard_my_answer);
        // Width is set after setContentView, read in pixels from a dimension resource.
        setWidth(getContext().getResources().getDimensionPixelSize(R.dimen.lc_answer_card_question_width));

        closeButton = findViewById(R.id.lc_popup_answer_close);
        closeButton.setClickable(true);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mainText = (TextView) findViewById(R.id.lc_popup_answer_main);
        minorText = (TextView) findViewById(R.id.lc_popup_answer_minor);
    }

    /**
     * Overwrites both lines on every call and makes the close button visible, whatever its earlier
     * visibility. The message is appended as given, so null shows as the text null.
     */
    public void showMyAnswer(String message) {
        String content = "你的答案：" + message;
        mainText.setText(content);
        minorText.setText("请等待老师公布正确答案");
        closeButton.setVisibility(View.VISIBLE);
    }
}
