/*
 * Pulses the whole layout by animating its own alpha between full and 0.4. startRippleAnimation
 * begins the loop and stopRippleAnimation ends it.
 */
package com.zaltenex.edu.third.skyfishjy;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A background that pulses while its animation runs.
 */
public class RippleBackground extends RelativeLayout {

    private final ObjectAnimator animator;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // With REVERSE and INFINITE, the view fades from 1 to 0.4 over one second and back over
        // the next, so one pulse takes two seconds.
        animator.setRepeatMode(ValueAnimator.REVERSE);
    }

    public void startRippleAnimation() {
        animator.start();
    }

    public void stopRippleAnimation() {
        animator.cancel();
        // cancel leaves alpha wherever the fade stopped, so it is reset to fully opaque here.
        setAlpha(1f);
    }
}
