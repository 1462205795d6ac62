package app.ui.holder

import android.view.View
import app.empty.state.EmptyStateViewHolder
import app.ui.common.SectionViewHolder

/**
 * Section row that shows an EmptyViewState (hidden, loading, empty or error with retry). The item
 * view must be a LoadingDataStatusView; the showing itself is EmptyStateViewHolder's.
 */
class EmptyViewHolder(itemView: View) : SectionViewHolder(itemView) {

    private val stateHolder = EmptyStateViewHolder(itemView)

    override fun bind(item: Any?) {
        // A null item hides the row, as EmptyStateViewHolder does.
        if (item == null) {
            itemView.visibility = View.GONE
            return
        }
        stateHolder.bindItem(item)
    }
}
