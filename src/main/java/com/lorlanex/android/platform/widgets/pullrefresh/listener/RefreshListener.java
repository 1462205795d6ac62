package com.lorlanex.android.platform.widgets.pullrefresh.listener;

import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

/**
 * Called when the user pulls a HqwxRefreshLayout down to refresh while a network is available.
 */
public interface RefreshListener {

    void onRefresh(HqwxRefreshLayout refreshLayout);
}
