package app.ui.common

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Every bind overload ends in bind(item) by default, so a subclass overrides only the variant it
 * needs.
 */
abstract class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Binds the item to this view holder. */
    open fun bind(item: Any?) {}

    open fun bind(item: Any?, sectionPosition: Int, positionInSection: Int) {
        bind(item)
    }

    /**
     * This version of `bind` also receives the position of the item within its section and whether
     * the item is the first or last in its section.
     */
    open fun bind(item: Any?, sectionPosition: Int, positionInSection: Int, isFirstInSection: Boolean,
                  isLastInSection: Boolean) {
        bind(item)
    }

}
