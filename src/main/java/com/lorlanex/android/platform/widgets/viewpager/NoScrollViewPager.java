/*
 * A HackyViewPager whose touch paging follows the public noscroll flag: when true, touches reach
 * the base pager as usual; when false, the default, both touch methods return false so swipes
 * neither start nor continue.
 */
package com.lorlanex.android.platform.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.widgets.HackyViewPager;

/**
 * 不可以左右滑动的ViewPager
 *
 */

public class NoScrollViewPager extends HackyViewPager{

    /**

     * 是否可以进行滑动

     */
    public boolean noscroll = false;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item,smoothScroll);
    }

    @Override

    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Returning false leaves events to child views, and setCurrentItem still pages
        // programmatically whatever the flag.
        if (noscroll) {
            return super.onInterceptTouchEvent(ev);
        }
        else {
            return false;
        }
    }
    @Override

    public boolean onTouchEvent(MotionEvent ev) {

        if (noscroll) {

            return super.onTouchEvent(ev);
        }
        else {

            return false;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


}
