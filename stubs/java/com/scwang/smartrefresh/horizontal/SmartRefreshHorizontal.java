// Stand-in for SmartRefreshLayout 1.x's horizontal add-on (com.scwang.smartrefresh.horizontal), which no registry
// serves: a FrameLayout whose children (content and footer) are moved into an inner SmartRefreshImpl, so that
// pulling the content sideways past its end loads more. Settings and finish calls go to that inner layout.
package com.scwang.smartrefresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshHorizontal extends FrameLayout {

    private final SmartRefreshImpl refreshLayout;

    public SmartRefreshHorizontal(Context context) {
        this(context, null);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SmartRefreshImpl(context);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View[] children = new View[getChildCount()];
        for (int i = 0; i < children.length; i++) {
            children[i] = getChildAt(i);
        }
        removeAllViews();
        for (View child : children) {
            refreshLayout.addView(child);
        }
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        return refreshLayout.setOnRefreshListener(listener);
    }

    /** Sets the load-more listener (and turns load-more on). */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        return refreshLayout.setOnLoadMoreListener(listener);
    }

    /** Turns pull-to-refresh on or off. */
    public RefreshLayout setEnableRefresh(boolean enabled) {
        return refreshLayout.setEnableRefresh(enabled);
    }

    /** Turns load-more on or off. */
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return refreshLayout.setEnableLoadMore(enabled);
    }

    /** Ends the load-more. */
    public RefreshLayout finishLoadMore() {
        return refreshLayout.finishLoadMore();
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        return refreshLayout.setNoMoreData(noMoreData);
    }
}
