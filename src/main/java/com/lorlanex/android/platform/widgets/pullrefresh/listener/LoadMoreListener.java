package com.lorlanex.android.platform.widgets.pullrefresh.listener;

import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

/**
 * Called when the user pulls a HqwxRefreshLayout up to load the next page while a network is
 * available.
 */
public interface LoadMoreListener {

    void onLoadMore(HqwxRefreshLayout refreshLayout);
}
