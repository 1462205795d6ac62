package app.message.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.empty.state.EmptyStateViewHolder
import app.http.state.ListItem
import app.platform.databinding.EmptyItemBinding
import app.selvodor.adapter.InteractiveMsgViewHolder
import app.ui.binding.ItemCommonMsgBinding
import app.ui.common.BaseRecyclerAdapter
import com.lorlanex.android.apps.R

/**
 * Rows of the interactive messages tab; a row's click goes to the listener set with
 * setBaseOnItemClickListener (which marks it read).
 */
class InteractiveMsgAdapter(context: Context?) : BaseRecyclerAdapter<ListItem>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_common_msg -> InteractiveMsgViewHolder(mContext,
                ItemCommonMsgBinding.inflate(LayoutInflater.from(mContext), parent, false), mOnItemClickListener)
            else -> EmptyStateViewHolder(EmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
        }
    }
}
