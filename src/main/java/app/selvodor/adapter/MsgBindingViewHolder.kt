/*
 * Wraps the shared ItemCommonMsgBinding row layout in a BaseViewHolder typed for FollowUserModel2
 * items, and adds no binding logic of its own.
 */
package app.selvodor.adapter

import com.lorlanex.android.apps.ui.fans.model.FollowUserModel as FollowUserModel2
import app.edu.core.base.adapter.BaseViewHolder
import app.ui.binding.ItemCommonMsgBinding

class MsgBindingViewHolder(val binding: ItemCommonMsgBinding) : BaseViewHolder<FollowUserModel2>(binding.root)
