/*
 * Full-screen popup that inflates the countdown layout from a ViewStub and wraps it in a
 * CountdownAnimator, keeping it hidden until the animator's show makes it visible.
 */
package app.actionbar.countdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.PopupWindow;

import com.zaltenex.edu.R;

public class CountdownPopup extends PopupWindow {

    public View contentView;
    public CountdownAnimator animator;

    public CountdownPopup(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.lc_popup_countdown, null, false);
        this.setContentView(contentView);

        ViewStub viewStub = contentView.findViewById(R.id.miccountdown);
        this.contentView = viewStub.inflate();
        animator = new CountdownAnimator(this.contentView);
        this.contentView.setVisibility(View.GONE);
    }

    public void show(float x, float y, CountdownAnimator.FinishListener listener) {
        animator.show(x, y, listener);
    }

    public void dismissAnimation() {
        animator.dismiss();
    }

    /**
     * True only while the popup window is showing and the animator is mid-run; show starts the
     * animation without showing the window.
     */
    public boolean isAnimating() {
        return this.isShowing() && animator.isRunning();
    }
}
