/*
 * Shows queued text tips one at a time in a screen-wide popup anchored to a view. enqueueTip
 * appends a tip while holding the popup's lock and starts a show chain only if none is running.
 * The handler then pops one tip per MSG_SHOW_NEXT and re-posts itself with a 4000 delay while tips
 * remain, then posts MSG_DISMISS. The showing flag, guarded by the same lock, marks a running
 * chain.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.player.R;

import app.html.util.WeakHandler;

import java.util.ArrayList;

public class TakeWeikeTipsPopup extends BasePopupWindow {

    public ArrayList<String> messageQueue = new ArrayList<>();

    private boolean showing;

    public View anchorView;

    public final int MSG_SHOW_NEXT = 1;

    public final int MSG_DISMISS = 2;

    public TipHandler handler;

    public TakeWeikeTipsPopup(Context context, View anchorView) {
        super(context);
        setContentLayout(R.layout.layout_window_take_weike_tips);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent_background));
        tipsText = (TextView) findView(R.id.tips_text);

        setWidth(DisplayUtils.getScreenWidth(getContext()));
        setHeight(DisplayUtils.dip2px(context,60.0F));
        setOutsideTouchable(true);
        handler = new TipHandler(this);
        this.anchorView = anchorView;
    }

    public TextView tipsText;

    public void enqueueTip(String tip) {
        synchronized (this) {
            messageQueue.add(tip);
            // A show is started only when no show chain is running; later tips are picked up
            // by the pending MSG_SHOW_NEXT or MSG_DISMISS.
            if (!showing) {
                showing = true;
                handler.send(handler.obtainMessage(MSG_SHOW_NEXT));
            }
        }
    }

    /**
     * Does nothing unless the popup's context is an Activity that is not finishing, so tips are
     * dropped silently otherwise.
     */
    public void showTip(String tip) {

        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        } else {
            return;
        }
        tipsText.setText(tip);
        showAtLocation(anchorView, 1, 0, -270);
    }

    public class TipHandler extends WeakHandler<TakeWeikeTipsPopup> {

        public TipHandler(TakeWeikeTipsPopup popup) {
            super(popup);
        }

        @Override
        public void handleMessage(TakeWeikeTipsPopup popup, Message msg) {
            switch (msg.what) {

                case MSG_SHOW_NEXT:
                    synchronized (TakeWeikeTipsPopup.this) {
                        // Example: with tips A and B queued, A is shown and B remains, so another
                        // MSG_SHOW_NEXT follows. B is then shown with the queue empty, so
                        // MSG_DISMISS follows.
                        if (messageQueue.size() > 0) {
                            String tips = messageQueue.get(0);
                            messageQueue.remove(tips);
                            showTip(tips);
                            if (messageQueue.size() > 0) {
                                sendDelayed(obtainMessage(MSG_SHOW_NEXT), 4000L);
                            }else {
                                sendDelayed(obtainMessage(MSG_DISMISS), 4000L);
                            }
                        }
                    }
                    break;
                case MSG_DISMISS:
                    synchronized (TakeWeikeTipsPopup.this) {
                        // Tips enqueued while the last one was on screen did not start a chain,
                        // because showing was still true, so they are picked up here and shown at
                        // once.
                        if (messageQueue.size() > 0) {
                            send(obtainMessage(MSG_SHOW_NEXT));
                            break;
                        }
                        showing = false;
                    }
                    // dismiss runs only while the anchor is attached to a window. showing is
                    // already false, so the next enqueueTip starts a new chain either way.
                    if (anchorView != null && anchorView.getWindowToken() != null) {
                        dismiss();

                    }
                    break;
            }
        }
    }
}
