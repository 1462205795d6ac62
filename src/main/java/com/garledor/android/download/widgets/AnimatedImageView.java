/*
 * Keeps an AnimationDrawable running only while the view is shown. Each image setter passes the
 * new drawable to updateAnimation, which stops the previous animation and starts the new one if it
 * is an AnimationDrawable. The detach and visibility callbacks then stop or restart it as the
 * view's shown state changes.
 */
package com.garledor.android.download.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RemoteViews;

import androidx.appcompat.widget.AppCompatImageView;

@RemoteViews.RemoteView
public class AnimatedImageView extends AppCompatImageView {

    /**
     * Holds the current drawable when it is an AnimationDrawable, otherwise null; the lifecycle
     * callbacks act on this reference.
     */
    public AnimationDrawable animation;

    /**
     * Set by onAttachedToWindow and cleared by onDetachedFromWindow.
     */
    public boolean attached;

    public AnimatedImageView(Context context) {
        super(context);
    }

    public AnimatedImageView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateAnimation() {
        // Stop animating and get a reference to current drawable.
        final Drawable drawable = getDrawable();
        // The old animation is stopped here only while attached, before the reference is replaced.
        if (attached && animation != null) {
            animation.stop();
        }
        // If new drawable is animation, start it
        if (drawable instanceof AnimationDrawable) {
            animation = (AnimationDrawable) drawable;
            // isShown is false while the view or an ancestor is hidden, so the animation stays
            // idle until onVisibilityChanged reports it shown.
            if (isShown()) {
                animation.start();
            }
        } else {
            animation = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation before detaching, so it does not keep running off-window.
        if (animation != null) {
            animation.stop();
        }
        attached = false;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (animation != null) {
            if (isShown()) {
                animation.start();
            } else {
                animation.stop();
            }
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Runs after super so that getDrawable already returns the new drawable.
        updateAnimation();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateAnimation();
    }
}
