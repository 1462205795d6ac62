// Stand-in for SmartRefreshLayout 1.x's horizontal add-on (com.scwang.smartrefresh.horizontal), which no registry
// serves: the refresh layout that SmartRefreshHorizontal hosts, pulled along the x axis instead of the y axis.
package com.scwang.smartrefresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshImpl extends SmartRefreshLayout {

    public SmartRefreshImpl(Context context) {
        this(context, null);
    }

    public SmartRefreshImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontal = true;
    }
}
