// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: a view placed below the
// content that shows the load-more state. The layout calls the RefreshInternal callbacks as the user pulls up and
// the load goes on.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Returns whether the footer shows the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
