/*
 * Every item in this horizontal row gets 16dp above and 8dp below it, with 16dp before the first
 * item and a 20dp gap before each later item.
 */
package app.empty.state

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.DisplayUtils

class FirstClassifySpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        outRect.top = DisplayUtils.dip2px(16f)
        outRect.bottom = DisplayUtils.dip2px(8f)
        if (position == 0) {
            outRect.left = DisplayUtils.dip2px(16f)
        } else {
            // With 5 items, position 4 also gets 16dp after it. A single item at position 0 takes
            // the first branch and gets no right offset.
            if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.right = DisplayUtils.dip2px(16f)
            }
            outRect.left = DisplayUtils.dip2px(20f)
        }
    }
}
