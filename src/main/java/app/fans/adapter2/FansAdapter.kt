/*
 * Supplies list rows for a fan list by inflating the fans item layout and wrapping it in a
 * FansItemViewHolder that carries the follow-button callback. Only one view type is supported, and
 * any other type fails fast.
 */
package app.fans.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fans.holder.FansItemViewHolder
import app.http.state.ListItem
import app.ui.binding.FansItemBinding
import app.ui.common.BaseRecyclerAdapter
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.fans.model.FollowUserInfo

open class FansAdapter(
    context: Context,
    open val followOnClickCallback: (FollowUserInfo) -> Unit
) : BaseRecyclerAdapter<ListItem>(context) {

    /**
     * Only R.layout.item_fans is accepted as a view type; any other value throws a
     * RuntimeException with the type in its message.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_fans -> {
                val itemBinding = FansItemBinding.inflate(
                    LayoutInflater.from(mContext), parent, false
                )
                // The adapter's callback is handed to each holder, so a tap on a row's follow
                // button reaches whoever built the adapter.
                FansItemViewHolder(itemBinding, followOnClickCallback)
            }
            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    companion object{
        @JvmField
        val layoutRes = R.layout.item_fans
    }
}
