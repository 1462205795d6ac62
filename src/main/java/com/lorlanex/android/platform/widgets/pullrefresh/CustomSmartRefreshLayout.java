/*
 * Extends SmartRefreshLayout with an animation-only load-more call that uses fixed arguments and a
 * categoryId field set from outside. When the spinner is pulled far past the end, it also hides
 * the bottom no-more layout of an enclosing HqwxRefreshLayout before moving the spinner as usual.
 */
package com.lorlanex.android.platform.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomSmartRefreshLayout extends SmartRefreshLayout {
    public CustomSmartRefreshLayout(Context context) {
        super(context);
    }

    public CustomSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int categoryId;

    @Override
    public boolean autoLoadMoreAnimationOnly() {
      // Starts an animated load-more with no delay, the layout's rebound duration and a drag rate
      // of 1.1. The last argument, true, asks for the animation only.
      return autoLoadMore(0, mReboundDuration, 1.1f, true);
    }

    /**
     * 重写此方法（上拉距离超过300时，隐藏父布局中无更多数据的布局）
     */
    @Override
    public void moveSpinnerInfinitely(float distance) {
        // Only a direct parent of type HqwxRefreshLayout is affected. At a distance of 350 its
        // bottom layout is hidden; at 300 or less nothing changes before the superclass moves the
        // spinner.
        if (distance > 300 && getParent() != null){
            if (getParent() instanceof HqwxRefreshLayout){
                ((HqwxRefreshLayout) getParent()).hideBottomNoMoreLayout();
            }
        }
        super.moveSpinnerInfinitely(distance);
    }

    public void setCategoryId(int id) {
        categoryId = id;
    }
}
