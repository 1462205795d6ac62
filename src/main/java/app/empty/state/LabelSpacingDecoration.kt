/*
 * Every label in this horizontal row gets 8dp above and below it, with 16dp before the first label
 * and a 12dp gap before each later label.
 */
package app.empty.state

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.DisplayUtils

class LabelSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        outRect.top = DisplayUtils.dip2px(8f)
        outRect.bottom = DisplayUtils.dip2px(8f)
        if (position == 0) {
            outRect.left = DisplayUtils.dip2px(16f)
        } else {
            // With 4 labels, position 3 also gets 16dp after it. A single label at position 0
            // takes the first branch and gets no right offset.
            if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.right = DisplayUtils.dip2px(16f)
            }
            outRect.left = DisplayUtils.dip2px(12f)
        }
    }
}
