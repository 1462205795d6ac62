/*
 * Binds a fans list row through the generated view binding, passing its root view and follow
 * callback to the shared holder logic.
 */
package app.fans.holder

import com.lorlanex.android.apps.ui.fans.model.FollowUserInfo
import com.lorlanex.android.apps.ui.fans.model.FollowUserModel
import app.ui.binding.FansItemBinding

class FansItemViewHolder(
    val binding: FansItemBinding,
    override val followOnClickCallback: (FollowUserInfo) -> Unit
) : FansViewHolder<FollowUserModel>(binding.root, followOnClickCallback)
