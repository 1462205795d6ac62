/*
 * A web view that reports a tap to a separate click listener, but only when the finger neither
 * moved beyond the touch slop nor was held past the long-press timeout. On down it records the
 * start point and posts a runnable that disables the click once the timeout passes. Moves beyond
 * the slop cancel that runnable and disable the click; release or cancel removes it. Every event
 * except a release that fires the click also goes to the parent web view.
 */
package io.vov.vitamio.caidao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lorlanex.android.platform.widgets.HqWebView;

public class ClickableWebView extends HqWebView {

    public boolean clickEnabled = true;
    public View.OnClickListener clickListener;
    public float downX;
    public float downY;
    public boolean touchMoved;
    public int touchSlop;
    public LongPressRunnable longPressRunnable;

    private void initTouchSlop(Context context) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    public ClickableWebView(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public ClickableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public ClickableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop(context);
    }

    public void setOnWebViewClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!touchMoved) {
                    updateMoved(dx, dy);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // One runnable instance is reused so removeCallbacks cancels exactly the one
                // posted here.
                if (longPressRunnable == null) {
                    longPressRunnable = new LongPressRunnable();
                }
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPressRunnable);
                if (clickEnabled && clickListener != null) {
                    // Returning here keeps this release from the parent web view.
                    clickListener.onClick(this);
                    return true;
                }
                // Reset for the next gesture; reached only when no click fired.
                touchMoved = false;
                clickEnabled = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressRunnable);
                touchMoved = false;
                clickEnabled = true;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void updateMoved(float x, float y) {
        // Compares squared distances to avoid a square root, e.g. slop 8 with dx 6, dy 6 gives 72
        // > 64, so the touch counts as moved.
        touchMoved = (int) (x * x + y * y) > touchSlop * touchSlop;
        if (touchMoved) {
            if (longPressRunnable != null) {
                removeCallbacks(longPressRunnable);
            }
            clickEnabled = false;
        }
    }

    public class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            // Runs on the UI thread after the long-press timeout, turning the upcoming release
            // into a non-click.
            clickEnabled = false;
        }
    }
}
