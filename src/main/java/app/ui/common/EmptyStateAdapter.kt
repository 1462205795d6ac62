/*
 * Extends `SectionedAdapter` so that a list with no sections shows a single empty-state row.
 * `getItemCount` reports at least one item, and `getItemViewType` returns `TYPE_EMPTY_STATUS`
 * while `sections` is empty. `createStatusViewHolder` builds an `EmptyViewHolder` for that type,
 * and `onBindViewHolder` binds it with the current `EmptyViewState`.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import app.http.state.EmptyViewState
import app.platform.databinding.EmptyItemBinding
import app.ui.holder.EmptyViewHolder
import kotlin.math.max

abstract class EmptyStateAdapter : SectionedAdapter() {

    /**
     * The view type reported for the empty row while there are no sections.
     */
    private val TYPE_EMPTY_STATUS = 9999

    private var emptyState = EmptyViewState()

    fun setEmptyState(emptyState: EmptyViewState) {
        this.emptyState = emptyState
    }

    fun getEmptyState() :EmptyViewState{
        return this.emptyState
    }

    override fun getItemCount(): Int {
        // With no items, the superclass count of 0 becomes 1, which leaves room for the
        // empty-state row.
        return max(super.getItemCount(), 1)
    }

    override fun getItemViewType(position: Int): Int {
        return if (sections.isEmpty()) TYPE_EMPTY_STATUS else super.getItemViewType(position)
    }

    fun createStatusViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): SectionViewHolder? {
        // Returns null for any other view type, leaving those holders to the caller.
        return when (viewType) {
            TYPE_EMPTY_STATUS -> EmptyViewHolder(
                EmptyItemBinding.inflate(layoutInflater, parent, false).root
            )
            else -> null
        }
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        // The holder's class decides what is bound. For other holders, a null item from `getItem`
        // is skipped and the holder keeps whatever it showed before.
        if (holder is EmptyViewHolder) {
            holder.bind(emptyState)
        } else {
            val data = getItem(position)
            if (data != null) {
                holder.bind(data)
            }
        }
    }

}
