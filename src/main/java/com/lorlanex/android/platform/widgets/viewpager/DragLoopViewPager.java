/*
 * A ViewPager bound to a LoopPagerAdapter that translates between the inner positions the base
 * pager uses and the real positions callers see. An internal page-change listener converts
 * positions before passing them to the listener stored by setOnPageChangeListener. When scrolling
 * settles on inner position 0 or the last inner position, it jumps without animation to the
 * matching real page. Callers pass real positions to setCurrentItem, while key, arrow and
 * accessibility paging set innerPositionCall so the base class's own inner positions pass through
 * unconverted. A DataSetObserver resets selectedPosition and pageCount whenever the adapter's data
 * change.
 */
package com.lorlanex.android.platform.widgets.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.common.LoopPagerAdapter;

/**
 * 支持循环滑动的ViewPager，需配合LoopPagerAdapter使用
 */
public class DragLoopViewPager extends ViewPager {
    public LoopPagerAdapter loopAdapter;
    public ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Real index of the last selected page, reset to 0 on every data change.
     */
    public int selectedPosition = 0;
    public int pageCount = 0;
    /**
     * True from the DRAGGING state until the next IDLE state.
     */
    public boolean isDragging = false;
    // Set while the base pager pages by itself, passing inner positions to setCurrentItem.
    private boolean innerPositionCall = false;

    public DragLoopViewPager(Context context) {
        this(context, null);
    }

    public DragLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.registerInternalListener();
    }
    private void registerInternalListener() {
        // Installed on the superclass directly, since this class's setOnPageChangeListener only
        // stores the outside listener.
        super.setOnPageChangeListener(internalPageListener);
    }

    public ViewPager.OnPageChangeListener internalPageListener = new ViewPager.OnPageChangeListener() {
        private float lastOffset = -1.0f;
        // Starting at -1 means the first selection is always forwarded; later selections of the
        // same real page, such as after the silent jump off an edge page, are not.
        private float lastSelectedPage = -1.0f;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (loopAdapter != null) {// wrap position
                position = loopAdapter.toRealPosition(position);
            }

            lastOffset = positionOffset;

            if (pageChangeListener != null) {
                // On the last real page the outside listener gets a zero offset: past halfway it
                // is told page 0, otherwise the last page; with 5 real pages and offset 0.7 on
                // page 4 it receives (0, 0.0, 0), while 0.5 exactly still reports page 4.
                if (position != loopAdapter.getRealCount() - 1) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                } else {
                    if (positionOffset > 0.5) {
                        pageChangeListener.onPageScrolled(0, 0.0f, 0);
                    } else {
                        pageChangeListener.onPageScrolled(position, 0.0f, 0);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int page) {
            page = loopAdapter.toRealPosition(page);

            selectedPosition = page;

            if (lastSelectedPage != page) {
                lastSelectedPage = page;

                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(page);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (loopAdapter != null) {
                int position = getRawCurrentItem();
                int virtualPosition = loopAdapter.toRealPosition(position);
                // correct for first/last
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // setCurrentItem turns the real position back into an inner one here, moving
                    // off the edge page without animation so the loop can continue.
                    if (position == 0 || position == loopAdapter.getCount() - 1) {
                        setCurrentItem(virtualPosition, false);
                    }
                }
            }

            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (isDragging) {
                    isDragging = false;
                }
            } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                isDragging = true;
            }

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    public DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }

        @Override
        public void onChanged() {
            super.onChanged();
            updatePageCount();
        }
    };

    /**
     * 按真实位置设置当前页
     * @param position 真实位置
     */
    @Override
    public void setCurrentItem(int position, boolean animate) {
        // The flag is cleared on first use, so only one base-class call per action goes through
        // unconverted, and the finally blocks below clear it in any case.
        if (innerPositionCall) {
            innerPositionCall = false;
            super.setCurrentItem(position, animate);
            return;
        }
        // Calls from outside carry real positions and are mapped to inner ones.
        super.setCurrentItem(loopAdapter.toInnerPosition(position), animate);
    }

    @Override
    public boolean arrowScroll(int direction) {
        // The base class pages from its own inner current item, so its setCurrentItem call must
        // not be converted again.
        innerPositionCall = true;
        try {
            return super.arrowScroll(direction);
        } finally {
            innerPositionCall = false;
        }
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        innerPositionCall = true;
        try {
            return super.executeKeyEvent(event);
        } finally {
            innerPositionCall = false;
        }
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        innerPositionCall = true;
        try {
            return super.performAccessibilityAction(action, arguments);
        } finally {
            innerPositionCall = false;
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    private int getRawCurrentItem() {
        // The raw inner index, which edge detection in onPageScrollStateChanged needs.
        return super.getCurrentItem();
    }

    @Override
    public int getCurrentItem() {
        // Reports 0 when no adapter is set.
        return loopAdapter != null ? loopAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void setCurrentItem(int item) {
        if (innerPositionCall) {
            innerPositionCall = false;
            super.setCurrentItem(item);
            return;
        }
        // A request for the page already shown is ignored; any other page is reached with
        // animation.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    @Override
    public void onAttachedToWindow() {
       super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        // Exceptions from the base hover handling are printed and treated as not intercepted.
        try {
            return super.onInterceptHoverEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter oriAdapter = getAdapter();
        if (oriAdapter != null) {
            // The observer is moved off the old adapter so its data changes no longer reset this
            // pager.
            oriAdapter.unregisterDataSetObserver(dataSetObserver);
        }

        // Any other adapter type is rejected before the pager's state changes.
        if (!(adapter instanceof LoopPagerAdapter)) {
            throw new IllegalArgumentException("the adapter must be LoopPagerAdapter");
        }

        this.loopAdapter = (LoopPagerAdapter) adapter;

        super.setAdapter(this.loopAdapter);
        // Each new adapter starts on real page 0.
        setCurrentItem(0, false);

        if (loopAdapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }

        updatePageCount();
    }

    @Override
    public PagerAdapter getAdapter() {
        return loopAdapter;
    }

    private void updatePageCount() {
        // An empty or missing adapter leaves both counters at 0.
        if (loopAdapter != null && loopAdapter.getCount() > 0) {
            selectedPosition = 0;
            pageCount = loopAdapter.getRealCount();
        } else {
            selectedPosition = pageCount = 0;
        }
    }

    // 将内部位置减一后按页数取模，换算为真实位置
    public static int toRealPosition(int position, int count) {
        // The one-step shift maps inner positions to real ones; with count 5, position 0 gives -1
        // and wraps to 4, position 1 gives 0, and position 6 gives 5 % 5 = 0.
        int shifted = position - 1;
        return shifted < 0 ? shifted + count : shifted % count;
    }
}
