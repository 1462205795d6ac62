// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: a ViewGroup that hosts
// one content view and an optional RefreshFooter child. Pulling the content down past the trigger distance starts a
// refresh, pulling it up (or scrolling to its end) starts a load-more; the listeners are called, the state is
// tracked and passed to the footer, and the finish calls (with or without "no more data") end it. Members carry the
// library's public names; each says what it does.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Tracks one content child and an optional RefreshFooter, moving both by translation while the
 * user drags. changeState drives RefreshState and passes footer-related changes to the footer.
 * Unlike SmartRefreshLayout 1.x, this stub looks for no RefreshHeader and creates no default
 * header or footer, so a refresh shows only the background colour requested through the kernel.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Milliseconds the content takes to slide back. */
    protected int mReboundDuration = 300;

    protected boolean horizontal;

    private View content;
    private RefreshFooter footer;
    private boolean footerInitialized;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean enableOverScrollDrag;
    private boolean enableScrollContentWhenLoaded = true;
    private boolean footerFollowWhenNoMoreData;
    private boolean noMoreData;

    private int refreshTriggerPx;
    private int footerHeightPx;
    private float dragRate = 0.5f;
    private float spinner;
    private ValueAnimator animator;
    private final Paint backgroundPaint = new Paint();
    private int headerBackgroundColor;
    private int footerBackgroundColor;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    private final RefreshKernel kernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel requestDrawBackgroundFor(RefreshInternal internal, int backgroundColor) {
            if (footer != null && internal == footer) {
                footerBackgroundColor = backgroundColor;
            } else {
                headerBackgroundColor = backgroundColor;
            }
            setWillNotDraw(false);
            invalidate();
            return this;
        }

        @Override
        public RefreshKernel requestRemeasureHeightFor(RefreshInternal internal) {
            if (footer != null && internal == footer) {
                footerInitialized = false;
            }
            requestLayout();
            return this;
        }

        @Override
        public RefreshKernel setState(RefreshState newState) {
            changeState(newState);
            if (newState == RefreshState.None) {
                animateSpinner(0, 0);
            } else if (newState == RefreshState.LoadFinish || newState == RefreshState.RefreshFinish) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        resetToNone();
                    }
                });
            }
            return this;
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (enableAutoLoadMore && content != null && state == RefreshState.None && canLoadMore()
                    && !canScroll(1) && canScroll(-1)) {
                autoLoadMore(0, mReboundDuration, 1f, false);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The refresh triggers at an 80dp pull here, while the library's default header height,
        // which is its trigger distance, is 100dp; the 60dp footer height matches the library.
        refreshTriggerPx = (int) (80 * density);
        footerHeightPx = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- listeners and settings ----

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Also turns load-more on. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    /** Sets one listener for both refresh and load-more (and turns load-more on). */
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        return setOnLoadMoreListener(listener);
    }

    /** Turns pull-to-refresh on or off. */
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** Turns load-more on or off. */
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Lets the content be dragged past its ends even where refresh or load-more is off. */
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    /** After a successful load-more, scrolls the content on by the footer height so new items show. */
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        enableScrollContentWhenLoaded = enabled;
        return this;
    }

    /** Keeps the footer showing below the content once there is no more data. */
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        footerFollowWhenNoMoreData = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /** Footer height in dp; it is also the pull distance that starts a load-more. */
    public RefreshLayout setFooterHeight(float heightDp) {
        footerHeightPx = (int) (heightDp * getResources().getDisplayMetrics().density);
        footerInitialized = false;
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
        return this;
    }

    /** Clears the no-more-data state. */
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    public RefreshState getState() {
        return state;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    // ---- starting ----

    /** Starts a refresh as if the user had pulled; false when one cannot start now. */
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Slides the footer in and shows the loading state without calling the load-more listener. */
    public boolean autoLoadMoreAnimationOnly() {
        return autoLoadMore(0, mReboundDuration, 1f, true);
    }

    /**
     * Starts a load-more after delayed ms, sliding the footer in over duration ms; with animationOnly the listener is
     * not called. False when load-more is off, there is no more data, or the layout is busy.
     */
    public boolean autoLoadMore(int delayed, final int duration, float dragRate, final boolean animationOnly) {
        if (state != RefreshState.None || !canLoadMore()) {
            return false;
        }
        // Here dragRate replaces the touch drag ratio that onTouchEvent uses. In the library it is
        // the fraction of the footer height that the footer slides out to, and the touch ratio is
        // left alone.
        this.dragRate = dragRate > 0 ? dragRate : this.dragRate;
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.None && canLoadMore()) {
                    startLoadMore(duration, !animationOnly);
                }
            }
        };
        if (delayed > 0) {
            postDelayed(start, delayed);
        } else {
            start.run();
        }
        return true;
    }

    // ---- finishing ----

    /** Ends the refresh. */
    @Override
    public RefreshLayout finishRefresh() {
        endRefresh(false);
        return this;
    }

    /** Ends the refresh and marks that there is no more data. */
    public RefreshLayout finishRefreshWithNoMoreData() {
        endRefresh(true);
        return this;
    }

    /** Ends the load-more. */
    @Override
    public RefreshLayout finishLoadMore() {
        endLoadMore(true, false);
        return this;
    }

    /** Ends the load-more and marks that there is no more data. */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        endLoadMore(true, true);
        return this;
    }

    private void endRefresh(boolean noMore) {
        if (state == RefreshState.Refreshing || state == RefreshState.RefreshReleased) {
            changeState(RefreshState.RefreshFinish);
            // The content slides back at once, while the library first lets the header play its
            // finish animation and may wait before closing.
            resetToNone();
        }
        if (noMore) {
            setNoMoreData(true);
        }
    }

    private void endLoadMore(final boolean success, boolean noMore) {
        if (noMore) {
            setNoMoreData(true);
        }
        if (state != RefreshState.Loading && state != RefreshState.LoadReleased) {
            return;
        }
        int delay = footer != null ? footer.onFinish(this, success) : 0;
        changeState(RefreshState.LoadFinish);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.LoadFinish) {
                    return;
                }
                boolean scroll = success && enableScrollContentWhenLoaded && content != null && canScroll(1);
                resetToNone();
                if (scroll) {
                    if (horizontal) {
                        content.scrollBy(footerHeight(), 0);
                    } else {
                        content.scrollBy(0, footerHeight());
                    }
                }
            }
        }, Math.max(0, delay));
    }

    private void resetToNone() {
        animateSpinner(0, mReboundDuration);
        changeState(RefreshState.None);
    }

    private void startRefresh() {
        changeState(RefreshState.Refreshing);
        // The content slides back to 0 as soon as the refresh starts, whereas the library holds
        // the header open at its height until the refresh finishes.
        animateSpinner(0, mReboundDuration);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore(int duration, boolean notify) {
        changeState(RefreshState.Loading);
        animateSpinner(-footerHeight(), duration);
        if (footer != null) {
            footer.onStartAnimator(this, footerHeight(), maxDrag());
        }
        if (notify && loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void changeState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (footer != null && (newState.isFooter() || old.isFooter() || newState == RefreshState.None)) {
            footer.onStateChanged(this, old, newState);
        }
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData;
    }

    // ---- dragging ----

    /** Moves the content by spinner pixels (positive: pulled down or right) and updates the pull state. */
    protected void moveSpinnerInfinitely(float spinner) {
        // The offset follows the finger linearly with no limit, while the library damps the drag
        // beyond the header or footer height and caps it at a maximum drag.
        applySpinner(spinner);
        if (!dragging) {
            return;
        }
        if (spinner > 0 && enableRefresh) {
            changeState(spinner >= refreshTriggerPx ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0 && canLoadMore()) {
            changeState(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else if (state != RefreshState.None && !state.isFooter() && spinner <= 0
                || state.isFooter() && spinner >= 0) {
            changeState(RefreshState.None);
        }
        if (footer != null && spinner < 0) {
            footer.onMoving(true, -spinner / footerHeight(), (int) -spinner, footerHeight(), maxDrag());
        }
    }

    private void applySpinner(float value) {
        spinner = value;
        if (content != null) {
            if (horizontal) {
                content.setTranslationX(value);
            } else {
                content.setTranslationY(value);
            }
        }
        if (footer != null) {
            View view = footer.getView();
            boolean follow = value < 0 || noMoreData && footerFollowWhenNoMoreData;
            if (horizontal) {
                view.setTranslationX(follow ? Math.min(value, 0) : 0);
            } else {
                view.setTranslationY(follow ? Math.min(value, 0) : 0);
            }
        }
    }

    private void animateSpinner(float target, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        if (duration <= 0 || spinner == target) {
            applySpinner(target);
            return;
        }
        animator = ValueAnimator.ofFloat(spinner, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applySpinner((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private boolean canScroll(int direction) {
        return horizontal ? content.canScrollHorizontally(direction) : content.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only plain touch interception is handled here; the library also takes part in nested
        // scrolling.
        findChildren();
        if (content == null || state != RefreshState.None && !dragging) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = horizontal ? ev.getX() - downX : ev.getY() - downY;
                float across = horizontal ? ev.getY() - downY : ev.getX() - downX;
                if (Math.abs(delta) > touchSlop && Math.abs(delta) > Math.abs(across)) {
                    if (delta > 0 && !canScroll(-1) && (enableRefresh || enableOverScrollDrag)) {
                        dragging = true;
                    } else if (delta < 0 && !canScroll(1) && (canLoadMore() || enableOverScrollDrag
                            || noMoreData && footerFollowWhenNoMoreData)) {
                        dragging = true;
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && content != null && state == RefreshState.None;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float delta = horizontal ? ev.getX() - downX : ev.getY() - downY;
                moveSpinnerInfinitely(delta * dragRate);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        dragging = false;
        if (state == RefreshState.ReleaseToRefresh) {
            changeState(RefreshState.RefreshReleased);
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            if (footer != null) {
                footer.onReleased(this, footerHeight(), maxDrag());
            }
            // A footer may take over through the kernel; the load starts only if it did not.
            if (state == RefreshState.ReleaseToLoad) {
                changeState(RefreshState.LoadReleased);
                startLoadMore(mReboundDuration, true);
            }
        } else {
            resetToNone();
        }
    }

    // ---- children ----

    private void findChildren() {
        if (content != null && content.getParent() == this && (footer == null || footer.getView().getParent() == this)) {
            return;
        }
        content = null;
        footer = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
                footerInitialized = false;
            } else if (content == null) {
                content = child;
            }
        }
        if (footer != null && !footerInitialized) {
            footerInitialized = true;
            footer.onInitialized(kernel, footerHeight(), maxDrag());
            footer.setNoMoreData(noMoreData);
        }
    }

    private int footerHeight() {
        if (footer != null) {
            View view = footer.getView();
            int measured = horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight();
            if (measured > 0) {
                return Math.max(measured, footerHeightPx);
            }
        }
        return footerHeightPx;
    }

    private int maxDrag() {
        return footerHeight() * 2;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Fills the gap the pulled content leaves with the colour the header or footer asked for.
        int extent = horizontal ? getWidth() : getHeight();
        int color = spinner > 0 ? headerBackgroundColor : spinner < 0 ? footerBackgroundColor : 0;
        if (color != 0) {
            backgroundPaint.setColor(color);
            float from = spinner > 0 ? 0 : extent + spinner;
            float to = spinner > 0 ? spinner : extent;
            if (horizontal) {
                canvas.drawRect(from, 0, to, getHeight(), backgroundPaint);
            } else {
                canvas.drawRect(0, from, getWidth(), to, backgroundPaint);
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findChildren();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (footer != null && child == footer.getView()) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                int w = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
                int h = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
                int wSpec = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(Math.max(w, 0), MeasureSpec.EXACTLY);
                int hSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(Math.max(h, 0), MeasureSpec.EXACTLY);
                child.measure(wSpec, hSpec);
                contentWidth = Math.max(contentWidth, child.getMeasuredWidth());
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            setMeasuredDimension(width, getMeasuredHeight());
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (footer != null && child == footer.getView()) {
                // Placed just past the content's end; pulling translates it into view.
                if (horizontal) {
                    child.layout(width, 0, width + child.getMeasuredWidth(), child.getMeasuredHeight());
                } else {
                    child.layout(0, height, child.getMeasuredWidth(), height + child.getMeasuredHeight());
                }
            } else {
                child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
