/*
 * Horizontal scrolling notice strip: showNotice puts text into an inflated child layout and slides
 * that layout with a ValueAnimator from the right edge until it has fully left on the left side.
 * The view is its own update listener, copying each animated value into translationX, and its own
 * lifecycle listener, forwarding start and end to an optional Callback. Only one animation runs at
 * a time, since starting a new scroll, finishing with a callback set or detaching cancels the
 * previous one.
 */
package com.zaltenex.edu.module.title.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zaltenex.edu.R;

import com.lorlanex.android.platform.utils.DisplayUtils;

public class MarqueeNotice extends LinearLayout
        implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    public View layout;
    public TextView contentView;
    public ValueAnimator animator;

    public interface Callback {
        void onEnd();
        void onStart();
    }
    public Callback callback;

    public MarqueeNotice(Context context) {
        super(context);
        initViews(context);
    }

    public MarqueeNotice(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MarqueeNotice(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater
                .from(context)
                .inflate(R.layout.lc_widget_marquee_notice, this, true);
        layout = findViewById(R.id.lc_marquee_notice_layout);
        contentView = findViewById(R.id.lc_marquee_notice_content);
    }

    public void showNotice(CharSequence content) {
        setVisibility(VISIBLE);
        contentView.setText(content);

        // measure(0, 0) asks for the natural size with no limit, which gives the full text width
        // even when it is wider than the strip.
        layout.measure(0, 0);
        int width = getWidth();
        // Before the first layout pass getWidth() is 0, so the screen width is used as the
        // starting offset.
        if (width == 0) {
            width = DisplayUtils.getScreenWidth(getContext());
        }
        int contentWidth = layout.getMeasuredWidth();
        startScroll(width, -contentWidth);
    }

    public void hideNotice() {
        setVisibility(INVISIBLE);
    }

    private void startScroll(int start, int end) {
        cancelAnimator();
        layout.setTranslationX(start);

        animator = ValueAnimator.ofFloat(start, end);
        // 5 ms per pixel of travel: a width of 1080 and content of 400 scroll from 1080 to -400,
        // which is 1480 px in 7400 ms.
        int duration = (start - end) * 5;
        animator.setDuration(duration);
        animator.addUpdateListener(this);
        animator.addListener(this);
        animator.setTarget(layout);
        animator.start();
    }

    private void cancelAnimator() {
        if (animator != null) {
            // Listeners are removed before cancel, because cancel would otherwise report an end
            // and fire callback.onEnd for an animation that is being replaced.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (callback != null) {
            // Clearing the animator first makes isAnimating false inside onEnd, so the callback
            // can start the next notice.
            cancelAnimator();
            callback.onEnd();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float)animation.getAnimatedValue();
        layout.setTranslationX(value);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops translation updates once the view leaves the window.
        cancelAnimator();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
