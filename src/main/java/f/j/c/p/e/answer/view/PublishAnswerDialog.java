/*
 * Shows a published answer as a name and an answer joined by a full-width colon, then dismisses
 * itself after a delay through a handler bound to the dialog. Each new answer restarts the delay,
 * and any dismissal cancels the pending message.
 */
package f.j.c.p.e.answer.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import com.zaltenex.edu.R;

import app.live.common.display.Orientation;
import app.html.util.WeakHandler;
import app.live.room.layout.LayoutConstants;
import app.ui.dialog.DialogConfig;
import app.ui.view.EventView;

public class PublishAnswerDialog extends EventView {
    public Handler handler;

    public TextView publishText;

    public PublishAnswerDialog(Context context, DialogConfig config) {
        super(context);
        handler = new PublishDismissHandler().attach(this);
        setDimEnabled(false);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initStyle();
        initWindow();
        setConfig(config);

        setAnimDuration(200);
        setListener(new ResultListener() {
            @Override
            public void onResult(EventView view, Orientation orientation) {
                // Portrait places it top centre with the portrait offset; landscape centres it
                // both ways.
                if (orientation == Orientation.Portrait) {
                    view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                    view.setWindowY(LayoutConstants.PORTRAIT_OFFSET);
                } else {
                    view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    view.setWindowY(0);
                }
            }
        });

        setContentView(R.layout.lc_dlg_answercard_publish_answer);
        publishText = (TextView) findViewById(R.id.lc_popup_publish);
    }

    public void showPublishedAnswer(String name, String answer) {
        String content = name + "：" + answer;
        publishText.setText(content);
        // Dismisses itself five seconds after the last update
        handler.removeMessages(PublishDismissHandler.DISMISS_MESSAGE);
        handler.sendEmptyMessageDelayed(PublishDismissHandler.DISMISS_MESSAGE, 5000);
    }

    /**
     * Clears the pending message, so a close by code or by the timer itself leaves no later
     * dismiss queued.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        handler.removeMessages(PublishDismissHandler.DISMISS_MESSAGE);
    }

    public static class PublishDismissHandler extends WeakHandler<PublishAnswerDialog> {
        public static final int DISMISS_MESSAGE = 100;

        @Override
        public void handleMessage(PublishAnswerDialog target, int what) {
            target.dismiss();
        }
    }
}
