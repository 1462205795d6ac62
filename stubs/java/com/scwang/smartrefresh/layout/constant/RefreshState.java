// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the states a refresh
// layout passes through while pulling, refreshing and loading more.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    RefreshReleased,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    LoadReleased,
    Loading,
    LoadFinish;

    public boolean isFooter() {
        return this == PullUpToLoad || this == ReleaseToLoad || this == LoadReleased || this == Loading
                || this == LoadFinish;
    }
}
