/* Stand-in for the live classroom SDK's LinearLayoutManager (com.zaltenex.ghost.widget.WrapLinearLayoutManager): vertical. */
package com.zaltenex.ghost.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class WrapLinearLayoutManager extends LinearLayoutManager {

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }
}
