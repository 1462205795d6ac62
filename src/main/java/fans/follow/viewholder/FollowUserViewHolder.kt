/*
 * Binds one row of a follow list by handing the item binding's root view and the supplied click
 * callback to the shared fans holder.
 */
package fans.follow.viewholder

import app.fans.holder.FansViewHolder
import app.ui.binding.FansItemBinding
import com.lorlanex.android.apps.ui.fans.model.FollowUserInfo
import com.lorlanex.android.apps.ui.fans.model.FollowUserModel

class FollowUserViewHolder(
    val binding: FansItemBinding,
    followOnClickCallback: (FollowUserInfo) -> Unit
) :
    FansViewHolder<FollowUserModel>(binding.root, followOnClickCallback) {
    override val followOnClickCallback: (FollowUserInfo) -> Unit = followOnClickCallback
}
