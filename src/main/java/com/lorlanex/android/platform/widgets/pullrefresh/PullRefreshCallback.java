package com.lorlanex.android.platform.widgets.pullrefresh;

/**
 * Paging state a list screen reports to its pull-refresh layout after each load.
 */
public interface PullRefreshCallback {

    void onRefreshStateChanged(boolean refreshing);

    void onLoadMoreRequested();

    void onLoadMoreStateChanged(boolean isLoading);

    void onLoadMoreNoMoreData();

    void onRefreshCompleted(boolean isEmpty);
}
