/*
 * CoordinatorLayout whose touch interception can be switched off at runtime through a public flag,
 * which lets events pass to its children.
 */
package com.lorlanex.android.apps.ui.article.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CustomCoordinatorLayout extends CoordinatorLayout {

    public CustomCoordinatorLayout(@NonNull Context context) {
        this(context, null);
    }

    public CustomCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Starts true, so the view acts as a plain CoordinatorLayout until the flag is cleared, and
     * because it is public it can also be written directly without the setter.
     */
    public boolean interceptTouchEvent = true;

    // When disabled, touch events are never intercepted and go to the children.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouchEvent) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    /**
     * The flag is read on every onInterceptTouchEvent call, so a change applies from the next
     * event.
     */
    public void setInterceptTouchEvent(boolean interceptTouchEvent) {
        this.interceptTouchEvent = interceptTouchEvent;
    }
}
