// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: what the layout hands a
// footer so that it can drive the layout's state.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {

    /** The layout this kernel belongs to. */
    RefreshLayout getRefreshLayout();

    RefreshKernel setState(RefreshState state);

    /** Asks the layout to fill the gap the header or footer leaves while pulled with this colour. */
    RefreshKernel requestDrawBackgroundFor(RefreshInternal internal, int backgroundColor);

    /** Asks the layout to measure the header or footer again, e.g. after its content changed size. */
    RefreshKernel requestRemeasureHeightFor(RefreshInternal internal);
}
