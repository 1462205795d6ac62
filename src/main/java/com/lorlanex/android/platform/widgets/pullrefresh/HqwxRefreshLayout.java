/*
 * Wraps a CustomSmartRefreshLayout, a RecyclerView, a DefaultRefreshFooter and a separate bottom
 * no-more layout, all inflated from one layout resource. It routes pull-to-refresh and load-more
 * between the inner layout and the caller's listeners. The constructor reads XML attributes for
 * footer behaviour, load-more, footer height and list margins. It then registers one combined
 * listener that stops both actions when there is no network. Finishing can go through
 * checkContentScrollable, which either shows the bottom layout with a plain finish or finishes
 * with the inner layout's no-more state. The PullRefreshCallback methods map outside state changes
 * onto these finish calls.
 */
package com.lorlanex.android.platform.widgets.pullrefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.utils.DisplayUtils;

import app.html.util.NetworkUtils;
import app.html.util.ToastUtil;
import com.lorlanex.android.platform.widgets.pullrefresh.PullRefreshCallback;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.HqwxRefreshListener;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.LoadMoreListener;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.RefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 基于SmartRefreshLayout 开发的下拉刷新/上拉加载自定义控件。
 * <p>
 * 内部包含 RecyclerView，可分别设置刷新监听与加载更多监听。
 */
public class HqwxRefreshLayout extends FrameLayout implements PullRefreshCallback {

    /**
     * Found by id in the inflated layout. The casts assume the layout's views have these types.
     */
    public DefaultRefreshFooter refreshFooter;
    public CustomSmartRefreshLayout smartRefreshLayout;
    public ViewGroup bottomNoMoreLayout;
    public RecyclerView recyclerView;

    public RefreshListener refreshListener;
    public LoadMoreListener loadMoreListener;

    /**
     * Whether the footer follows the content in the no-more state; read from XML, default true.
     */
    public boolean enableFooterFollow;
    /**
     * Footer height in pixels, from XML or the platform default. checkContentScrollable adds it to
     * the content height.
     */
    public int footerHeight;

    public HqwxRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public HqwxRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HqwxRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.platform_widget_refresh_loadmore_recyclerview, this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HqwxRefreshLayout);
        //Footer展示样式
        enableFooterFollow = ta.getBoolean(R.styleable.HqwxRefreshLayout_hrlEnableFooterFollowWhenNoMoreData, true);
        //加载更多可用
        boolean enableLoadMore = ta.getBoolean(R.styleable.HqwxRefreshLayout_hrlEnableLoadMore, false);
        //footer高度
        int standardFooterHeight = getResources().getDimensionPixelOffset(R.dimen.platform_footer_height);
        // Falls back to the standard platform footer height when the attribute is absent.
        footerHeight = ta.getDimensionPixelOffset(R.styleable.HqwxRefreshLayout_hrlFooterHeight, standardFooterHeight);

        //recyclerview布局设置
        int layoutMarginLeft = ta.getDimensionPixelOffset(R.styleable.HqwxRefreshLayout_hrl_recyclerview_layout_marginLeft, 0);
        int layoutmarginRight = ta.getDimensionPixelOffset(R.styleable.HqwxRefreshLayout_hrl_recyclerview_layout_marginRight, 0);
        // Recycled only after every attribute has been read, since the values come from this
        // TypedArray.
        ta.recycle();

        //控件设置
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshFooter = (DefaultRefreshFooter) findViewById(R.id.refresh_footer);
        smartRefreshLayout = (CustomSmartRefreshLayout) findViewById(R.id.inner_smart_refresh_layout);
        bottomNoMoreLayout = (ViewGroup) findViewById(R.id.layout_bottom_no_more);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        //设置布局margin
        if (recyclerView.getLayoutParams() != null && recyclerView.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams params = (MarginLayoutParams) recyclerView.getLayoutParams();
            params.leftMargin = layoutMarginLeft;
            params.rightMargin = layoutmarginRight;
        }

        /*
         * 设置为true时，当上拉到底部开启 “没有更多数据”状态时Footer会一直跟随内容
         */
        setEnableFooterFollowWhenNoMoreData(enableFooterFollow);

        //刷新控件的默认设置
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setNoMoreData(false);
        //加载更多是否可用
        smartRefreshLayout.setEnableLoadMore(enableLoadMore);
        /*
         * footer高度不小于默认高度时，直接设置footer的高度
         */
        if (footerHeight >= standardFooterHeight) {
            smartRefreshLayout.setFooterHeight(DisplayUtils.px2dip(footerHeight));
        }

        // Registered last, after the views it uses, such as bottomNoMoreLayout, have been found.
        initRefreshListener();
    }

    /**
     * Static accessors that the anonymous callbacks below use to reach a given instance's inner
     * views.
     */
    public static CustomSmartRefreshLayout getInnerSmartRefreshLayout(HqwxRefreshLayout layout) {
        return layout.smartRefreshLayout;
    }

    public static RecyclerView getInnerRecyclerView(HqwxRefreshLayout layout) {
        return layout.recyclerView;
    }

    public static int getFooterHeight(HqwxRefreshLayout layout) {
        return layout.footerHeight;
    }

    //设置刷新与加载监听，无网络时提示并结束刷新/加载
    private void initRefreshListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Without a network, a toast is shown, refreshlayout.finishRefresh() is called, and no
                // listener is reached.
                if (!NetworkUtils.isNetworkAvailable(getContext().getApplicationContext())) {
                    ToastUtil.showMessageDefault(getContext().getApplicationContext(), "当前网络不可用");
                    refreshlayout.finishRefresh();
                    return;
                }
                // Every refresh that passes the network check hides the bottom layout, even when
                // no refreshListener is set.
                bottomNoMoreLayout.setVisibility(View.GONE);//刷新时候隐藏底部无更多数据布局
                if (null != refreshListener) {
                    // The no-more state is cleared only when a listener is there to handle the
                    // refresh.
                    getInnerSmartRefreshLayout(HqwxRefreshLayout.this).setNoMoreData(false);
                    refreshListener.onRefresh(HqwxRefreshLayout.this);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Same network check as for refresh, but refreshlayout.finishLoadMore() is called here instead.
                if (!NetworkUtils.isNetworkAvailable(getContext().getApplicationContext())) {
                    ToastUtil.showMessageDefault(getContext().getApplicationContext(), "当前网络不可用");
                    refreshlayout.finishLoadMore();
                    return;
                }
                // With no loadMoreListener set, nothing further happens here.
                if (null != loadMoreListener) {
                    loadMoreListener.onLoadMore(HqwxRefreshLayout.this);
                }
            }
        });
    }

    /**
     * 刷新状态改变时更新UI
     */
    public void updateRefreshState(boolean refreshing) {
        // Both branches end the refresh. True first checks the content to choose between a plain
        // finish and the no-more finish; false finishes at once.
        if (smartRefreshLayout != null) {
            if (refreshing) {
                checkContentAndFinishRefresh();
            } else {
                finishRefresh();
            }
        }
    }

    /****
     * 检测列表内容是否未填满可见区域（内容高度加footer高度小于可见高度时为true），结果通过回调返回
     */
    public void checkContentScrollable(ContentCheckCallback contentCallback) {
        // Without a list there is nothing to measure, so the callback gets false straight away.
        if (recyclerView == null) {
            if (contentCallback != null) {
                contentCallback.onResult(false);
            }
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A count above 0 and below 2 means exactly one item, answered at once: view type 9999
        // gives false, and any other type gives true. With a null callback, even one item falls
        // through to the posted check, which can still call setNoMoreData(true).
        if (adapter != null && adapter.getItemCount() > 0 && adapter.getItemCount() < 2 && contentCallback != null) {
            //只有一个类型为9999的item时回调false
            if(adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 9999){
                contentCallback.onResult(false);
            } else {
                contentCallback.onResult(true);
            }
            return;
        } else {
            // With zero items, or with two or more, the check is posted to the list's queue. It
            // runs on the main thread after layout, so the callback arrives later.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    boolean isContentScrollable = false;
                    try {
                        Rect rect = new Rect();
                        getInnerSmartRefreshLayout(HqwxRefreshLayout.this).getGlobalVisibleRect(rect);
                        // This is the on-screen visible height of the inner layout, not its full
                        // height. If part of it is off-screen, only the visible part counts.
                        int rectH = rect.bottom - rect.top;

                        // True when the content plus the footer height fits within the visible
                        // height, e.g. 500 + 60 < 800. Otherwise setNoMoreData(true) is called and the result
                        // stays false.
                        if (getInnerRecyclerView(HqwxRefreshLayout.this).computeVerticalScrollRange() + getFooterHeight(HqwxRefreshLayout.this) < rectH) {
                            isContentScrollable = true;
                        } else {
                            getInnerSmartRefreshLayout(HqwxRefreshLayout.this).setNoMoreData(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (contentCallback != null) {
                        contentCallback.onResult(isContentScrollable);
                    }
                }
            });
        }
    }

    public interface ContentCheckCallback {
        void onResult(boolean isContentScrollable);
    }

    /**
     * 底部默认显示文案为"加载更多"，
     * 如果设置为true，底部显示"没有更多数据了"
     */
    public void setNoMoreData(boolean noMoreData) {
        // Passed straight to the inner layout. Unlike resetNoMoreData, this leaves the bottom
        // layout as it is.
        smartRefreshLayout.setNoMoreData(noMoreData);
    }

    /**
     * 检测内容后结束刷新：内容未填满时显示底部无更多数据布局
     */
    public void checkContentAndFinishRefresh() {
            checkContentScrollable(new ContentCheckCallback() {
                @Override
                public void onResult(boolean isContentScrollable) {
                    // Short content shows the bottom layout and calls finishRefresh(); otherwise
                    // the layout is hidden and finishRefreshWithNoMoreData() is called.
                    if (isContentScrollable) {
                        bottomNoMoreLayout.setVisibility(View.VISIBLE);//底部刷新提示
                        finishRefresh();
                    } else {
                        bottomNoMoreLayout.setVisibility(View.GONE);//底部刷新提示
                        getInnerSmartRefreshLayout(HqwxRefreshLayout.this).finishRefreshWithNoMoreData();
                    }
                }
            });
    }

    /**
     * 隐藏底部无更多数据布局
     */
    public void hideBottomNoMoreLayout(){
        // Does nothing when the layout is missing or already hidden. CustomSmartRefreshLayout
        // calls this when a pull goes past 300.
        if (bottomNoMoreLayout != null && bottomNoMoreLayout.getVisibility() == VISIBLE){
            bottomNoMoreLayout.setVisibility(GONE);
        }
    }

    /**
     * 设置刷新与加载相关的开关
     */
    public HqwxRefreshLayout setRefreshAndLoadEnabled(boolean enabled) {
        // One switch for refresh, load-more and over-scroll drag together.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableRefresh(enabled);
            smartRefreshLayout.setEnableLoadMore(enabled);
            smartRefreshLayout.setEnableOverScrollDrag(enabled);
        }
        return this;
    }

    public void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    public HqwxRefreshLayout setRefreshAndLoadMoreListener(HqwxRefreshListener listener) {
        // The same object goes into both fields. This only compiles because HqwxRefreshListener is
        // assignable to both RefreshListener and LoadMoreListener.
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public HqwxRefreshLayout setRefreshListener(RefreshListener listener) {
        // Replaces only the refresh side; a load-more listener set earlier stays.
        refreshListener = listener;
        return this;
    }

    public HqwxRefreshLayout setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /**
     * 加载更多状态改变时更新UI
     */
    public void updateLoadMoreState(boolean enable) {
        // As with updateRefreshState, both branches end the load-more; true runs the content check
        // first.
        if (smartRefreshLayout != null) {
            if (enable) {
                checkContentAndFinishLoadMore();
            } else {
                finishLoadMore();
            }
        }
    }

    /**
     * 检测内容后结束加载更多：内容未填满时显示底部无更多数据布局
     */
    public void checkContentAndFinishLoadMore() {
            checkContentScrollable(new ContentCheckCallback() {
                @Override
                public void onResult(boolean isContentScrollable) {
                    // Same choice as checkContentAndFinishRefresh, but it ends the load-more. For
                    // example, 300 px of items plus a 60 px footer in a 700 px visible area gives
                    // true, so the bottom layout is shown and a plain finishLoadMore runs.
                    if (isContentScrollable) {
                        bottomNoMoreLayout.setVisibility(View.VISIBLE);//底部刷新提示
                        finishLoadMore();
                    } else {
                        bottomNoMoreLayout.setVisibility(View.GONE);//底部刷新提示
                        getInnerSmartRefreshLayout(HqwxRefreshLayout.this).finishLoadMoreWithNoMoreData();
                    }
                }
            });
    }

    public void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Ends whichever load is running: the refresh when isRefresh is true, otherwise the load-more.
     */
    public void finishLoad(boolean isRefresh) {
        if (isRefresh) {
            finishRefresh();
        } else {
            finishLoadMore();
        }
    }

    /**
     * 恢复"加载更多"状态：清除无更多数据标记并隐藏底部无更多数据布局
     */
    public void resetNoMoreData() {
        if (smartRefreshLayout != null) {
            // Clears both no-more indicators: the inner layout's state and the bottom layout.
            smartRefreshLayout.resetNoMoreData();
        }
        hideBottomNoMoreLayout();
    }

    /**
     * 设置没有更多数据时footer是否跟随内容
     */
    public void setEnableFooterFollowWhenNoMoreData(boolean enable) {
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(enable);
    }

    /**
     * 设置加载布局显示多长时间，单位毫秒
     */
    public void setFooterViewFinishDuration(int finishDuration) {
        if (refreshFooter != null) {
            // The footer's onFinish returns this value, so it sets how many milliseconds the
            // finish text stays before the footer rebounds.
            refreshFooter.setFinishDuration(finishDuration);
        }
    }

    /**
     * 本次上拉加载更多是否可用
     */
    public HqwxRefreshLayout setLoadMoreNoMoreEnabled(boolean enabled) {
        if (smartRefreshLayout != null) {
            // Only load-more is switched; refresh stays as it was.
            smartRefreshLayout.setEnableLoadMore(enabled);
        }
        return this;
    }

    public void showBottomNoMoreLayout() {
        // Shows the notice without changing the inner no-more state.
        bottomNoMoreLayout.setVisibility(VISIBLE);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * 获取自定义上拉加载视图
     */
    public DefaultRefreshFooter getRefreshFooterView() {
        return refreshFooter;
    }

    /**
     * 获得内部的刷新布局
     */
    public CustomSmartRefreshLayout getmSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onRefreshStateChanged(boolean refreshing) {
        // Callers reporting through PullRefreshCallback get the same content check as direct
        // calls.
        updateRefreshState(refreshing);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more request is handled like a completed load: the content check runs and the
        // load-more is finished.
        updateLoadMoreState(true);
    }

    @Override
    public void onLoadMoreStateChanged(boolean isLoading) {
        updateLoadMoreState(isLoading);
    }

    @Override
    public void onLoadMoreNoMoreData() {
        // The refresh is finished first, then the no-more state is set and setEnableLoadMore(false) is called.
        finishRefresh();

        // Load-more is then switched off entirely. It stays off until
        // setLoadMoreNoMoreEnabled(true) or setRefreshAndLoadEnabled(true) is called.
        setNoMoreData(true);
        setLoadMoreNoMoreEnabled(false);
    }

    @Override
    public void onRefreshCompleted(boolean isEmpty) {
        // Ends both actions regardless of isEmpty, which is not read.
        finishRefresh();
        finishLoadMore();
    }

}
