/*
 * Lets callers turn off the CoordinatorLayout's touch interception. While it is off, the layout
 * never steals a gesture, so touches go through to the child views instead of being taken by the
 * layout or its behaviours.
 */
package com.lorlanex.android.apps.ui.resource.article.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CustomCoordinatorLayout extends CoordinatorLayout {
    /**
     * Starts enabled, so the layout acts as a plain CoordinatorLayout until
     * setInterceptTouchEvent(false) is called.
     */
    public boolean touchInterceptEnabled = true;

    public CustomCoordinatorLayout(@NonNull Context context) {
        this(context, null);
    }

    public CustomCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(touchInterceptEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    public void setInterceptTouchEvent(boolean enable) {
        touchInterceptEnabled = enable;
    }
}
