/*
 * Wraps the base ViewPager so callers work with real page positions while the LoopPagerAdapter
 * uses its own adapter positions, and pages automatically on a timer. The two-argument
 * setCurrentItem converts a real position through toInnerPosition, getCurrentItem converts back
 * through toRealPosition, and an internal page listener translates events before handing them to
 * the caller's listener. A LoopHandler posts MSG_SCROLL every changeDelay ms, showing loopIndex
 * and then advancing it. Adapter data changes, drags, window attach and detach, and activity pause
 * and resume each cancel or reschedule that message.
 */
package com.lorlanex.android.platform.widgets.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.ui.common.LoopPagerAdapter;

import java.lang.ref.WeakReference;

/**
 * 无限循环ViewPager
 *
 * @use 配合{@link app.ui.common.LoopPagerAdapter } 使用
 */
public class LoopViewPager extends ViewPager {

    public final static String TAG = "LoopViewPager";

    public final static boolean DEBUG = false;

    public AppCompatActivity activity;
    public MyLifeCycleObserver lifecycleObserver;
    public LoopPagerAdapter loopAdapter;

    public ViewPager.OnPageChangeListener userPageChangeListener;
    /**
     * Registered with the base pager in initialize; its onPageScrolled receives positions already
     * mapped by this class's onPageScrolled override, and it forwards translated copies to
     * userPageChangeListener.
     */
    public ViewPager.OnPageChangeListener internalPageChangeListener = new ViewPager.OnPageChangeListener() {
        public float lastOffset = -1;
        public float lastPage = -1;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            lastOffset = positionOffset;
            if (userPageChangeListener != null) {
                if (position != loopAdapter.getRealCount() - 1) {
                    userPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                } else {
                    // on the last real page, scrolling past halfway is reported as the first page
                    if (positionOffset > 0.5) {
                        userPageChangeListener.onPageScrolled(0, 0.0f, 0);
                    } else {
                        userPageChangeListener.onPageScrolled(position, 0.0f, 0);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int i) {
            // Storing the real position lets the timer continue from the page now shown; because
            // setCurrentItem(int) skips the current page, the first tick after a swipe only
            // advances the index.
            int loopPosition = loopAdapter.toRealPosition(i);
            loopIndex = loopPosition;

            // Repeated selections that map to the same real position are not reported again.
            if (lastPage != loopPosition) {
                lastPage = loopPosition;

                if (userPageChangeListener != null) {
                    userPageChangeListener.onPageSelected(loopPosition);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            if (loopAdapter != null) {
                int position = LoopViewPager.super.getCurrentItem();
                int realPosition = loopAdapter.toRealPosition(position);

                // When a scroll rests on adapter position 0 or count-1, the view jumps without
                // animation to toInnerPosition of that real position; with getCount 5, resting at
                // 4 jumps, resting at 1 to 3 does not.
                if (i == SCROLL_STATE_IDLE && (position == 0 || position == loopAdapter.getCount() - 1)) {
                    LoopViewPager.this.setCurrentItem(realPosition, false);
                }
            }

            switch (i) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    dragging = true;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    // Once a drag turns into settling, the pending tick is dropped so no automatic
                    // change fires while the page settles.
                    if (dragging) {
                        handler.removeMessages(MSG_SCROLL);
                    }
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    // Idle after a drag restarts the timer with a full changeDelay; idle after an
                    // automatic scroll leaves the already scheduled tick alone.
                    if (dragging) {
                        handler.removeMessages(MSG_SCROLL);
                        handler.sendEmptyMessageDelayed(MSG_SCROLL, changeDelay);
                        dragging = false;
                    }

                    break;
            }

            if (userPageChangeListener != null) {
                userPageChangeListener.onPageScrollStateChanged(i);
            }
        }
    };

    public LoopViewPager.LoopHandler handler;
    /**
     * Milliseconds between automatic changes; setChangeDelay affects only ticks scheduled
     * afterwards.
     */
    public int changeDelay = 5000;
    /**
     * Real position the next MSG_SCROLL tick shows; wraps to 0 at pageCount.
     */
    public int loopIndex = 0;
    /**
     * Real page count cached by resetLoop and setAutoScrolling; the timer does nothing while it is
     * 0.
     */
    public int pageCount = 0;
    public boolean dragging = false;
    // True while the base pager pages by key or accessibility action and passes adapter positions.
    private boolean innerPositionPaging = false;

    public static final int MSG_SCROLL = 1;

    public DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // Any data change restarts the timer from real page 0 with the new real count.
            resetLoop();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lifecycle pausing needs an AppCompatActivity context; any other context leaves activity
        // null.
        if (context != null && context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
        initialize();
    }

    /**
     * initialize
     */
    private void initialize() {
        handler = new LoopHandler(this);
        // Calls the base setter because this class's setOnPageChangeListener only stores the
        // caller's listener.
        super.setOnPageChangeListener(internalPageChangeListener);
    }


    private void resetLoop() {
        handler.removeMessages(MSG_SCROLL);
        if (loopAdapter != null && loopAdapter.getCount() > 0) {
            loopIndex = 0;
            pageCount = loopAdapter.getRealCount();
            // With one real page or none, no tick is scheduled.
            if (pageCount > 1) {
                handler.removeMessages(MSG_SCROLL);
                handler.sendEmptyMessageDelayed(MSG_SCROLL, changeDelay);
            }
        } else {
            loopIndex = 0;
            pageCount = 0;
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return loopAdapter;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Detaching the observer from the old adapter stops its data changes from resetting this
        // pager.
        PagerAdapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterDataSetObserver(dataSetObserver);
        }

        // Null is rejected too, since every position conversion goes through the LoopPagerAdapter.
        if (!(adapter instanceof LoopPagerAdapter)) {
            throw new IllegalArgumentException("the adapter must be LoopPagerAdapter");
        }

        loopAdapter = (LoopPagerAdapter) adapter;

        super.setAdapter(adapter);
        setCurrentItem(0, false);

        if (loopAdapter != null) {
            loopAdapter.registerDataSetObserver(dataSetObserver);
        }
        resetLoop();
    }

    /**
     * 设置循环的方法
     *
     * @param position position
     */
    @Override
    public void setCurrentItem(int position) {
        // During key or accessibility paging the argument is an adapter position, so it is not
        // compared with the real current item and always goes through; otherwise a request for the
        // page already shown is ignored.
        if (innerPositionPaging || getCurrentItem() != position) {
            setCurrentItem(position, true);
        }
    }

    private int setLoopIndex(int position) {
        loopIndex = position;
        return loopIndex;
    }

    private int getLoopIndex() {
        return loopIndex;
    }

    @Override
    public int getCurrentItem() {
        return loopAdapter != null ? loopAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    /**
     * super get current item
     *
     * @return loop position
     */
    public int getSuperCurrentItem() {
        return loopAdapter != null ? super.getCurrentItem() : 0;
    }

    public void setChangeDelay(int api) {
        this.changeDelay = api;
    }


    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.userPageChangeListener = listener;
    }

    /**
     * internal Handler
     */
    public static class LoopHandler extends Handler {

        public WeakReference<LoopViewPager> pagerRef;

        public LoopHandler(LoopViewPager pager) {
            // A cleared weak reference turns a queued tick into a no-op.
            pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void handleMessage(Message msg) {
            LoopViewPager pager = pagerRef.get();
            if (pager == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SCROLL:
                    if (pager.pageCount > 0 && pager.getLoopIndex() < pager.pageCount) {
                        try {
                            // Goes through setCurrentItem(int), so it animates and is skipped if
                            // already shown; exceptions are printed and the timer keeps running.
                            pager.setCurrentItem(pager.getLoopIndex());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // With pageCount 3 and loopIndex 2, page 2 is shown, the index becomes 3,
                        // fails the range check and wraps to 0 before rescheduling.
                        ++pager.loopIndex;
                        if (pager.getLoopIndex() < 0 || pager.getLoopIndex() >= pager.pageCount) {
                            pager.setLoopIndex(0);
                        }
                        this.removeMessages(MSG_SCROLL);
                        sendEmptyMessageDelayed(MSG_SCROLL, pager.changeDelay);
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * onAttachedToWindow
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching restarts the timer, and a fresh observer is added each time because
        // onDetachedFromWindow removes it.
        handler.removeMessages(MSG_SCROLL);
        handler.sendEmptyMessageDelayed(MSG_SCROLL, changeDelay);

        if (activity != null) {
            lifecycleObserver = new MyLifeCycleObserver() {
                @Override
                public void onActivityPause() {
                    setAutoScrolling(false);
                }

                @Override
                public void onActivityResume() {
                    setAutoScrolling(true);
                }
            };
            // addObserver replays lifecycle events up to the activity's current state, so an
            // already resumed activity calls onActivityResume at once.
            activity.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(MSG_SCROLL);
        if (activity != null && lifecycleObserver != null) {
            activity.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    public static int getPreviousPosition(int currItem, int count) {
        int pos = currItem - 1;
        // Steps back with wraparound: currItem 0 with count 5 gives 4, currItem 3 gives 2; count
        // must be positive when currItem is above 0.
        return pos < 0 ? pos + count : pos % count;
    }


    /**
     * Maps the real position to the adapter position before switching pages.
     */
    @Override
    public void setCurrentItem(int i, boolean smoothScroll) {
        // Outside inner paging the argument is a real position and an adapter must be set; key and
        // accessibility paging pass adapter positions through unchanged.
        super.setCurrentItem(innerPositionPaging ? i : loopAdapter.toInnerPosition(i), smoothScroll);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        // Cleared in finally so an exception cannot leave later calls treating real positions as
        // adapter positions.
        innerPositionPaging = true;
        try {
            return super.executeKeyEvent(event);
        } finally {
            innerPositionPaging = false;
        }
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        innerPositionPaging = true;
        try {
            return super.performAccessibilityAction(action, arguments);
        } finally {
            innerPositionPaging = false;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
        // Listeners, the internal one included, receive the position after toRealPosition, which
        // the internal listener compares with getRealCount.
        super.onPageScrolled(loopAdapter != null ? loopAdapter.toRealPosition(i) : i, v, i2);
    }

    public void setAutoScrolling(boolean on) {
        // Unlike resetLoop this keeps loopIndex, so resuming continues where the timer stopped;
        // with one real page or none it does nothing.
        if (loopAdapter != null && loopAdapter.getCount() > 0) {
            pageCount = loopAdapter.getRealCount();
            if (pageCount > 1) {
                Handler handler = this.handler;
                if (handler != null) {
                    handler.removeMessages(MSG_SCROLL);
                    if (on) {
                        this.handler.sendEmptyMessageDelayed(MSG_SCROLL, changeDelay);
                    }
                }
            }
        }
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        try {
            // Exceptions from base hover handling are printed and treated as not intercepted.
            return super.onInterceptHoverEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        //忽略这个view点击和浏览
        SensorsDataAPI.sharedInstance().ignoreView(this);
    }
}
