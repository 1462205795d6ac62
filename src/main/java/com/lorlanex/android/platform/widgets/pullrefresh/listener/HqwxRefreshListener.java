package com.lorlanex.android.platform.widgets.pullrefresh.listener;

/**
 * One listener for both pull directions of a HqwxRefreshLayout; see
 * HqwxRefreshLayout.setRefreshAndLoadMoreListener.
 */
public interface HqwxRefreshListener extends RefreshListener, LoadMoreListener {
}
