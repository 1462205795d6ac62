/*
 * Item decoration that gives every list item a 16dp gap above, left and right, converted to pixels
 * by DisplayUtils.dip2px. The bottom offset stays at the 0 set by the super call, so the space
 * between items comes only from each item's top offset.
 */
package com.lorlanex.android.apps.ui.home.index

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorlanex.android.platform.utils.DisplayUtils

/**
 * 间隔
 */
class ItemSpacing : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.top = DisplayUtils.dip2px(16f)
        outRect.left = DisplayUtils.dip2px(16f)
        outRect.right = DisplayUtils.dip2px(16f)
    }
}
