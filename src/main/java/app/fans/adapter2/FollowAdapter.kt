/*
 * Extends the fans adapter with an in-place update of follow state. Once a follow or unfollow
 * completes, it rewrites the stored state of the matching rows and redraws them.
 */
package app.fans.adapter2

import android.content.Context
import app.vip.status.VipStatusHelper
import com.lorlanex.android.apps.ui.fans.model.FollowUserInfo
import com.lorlanex.android.apps.ui.fans.model.FollowUserModel

class FollowAdapter(
    val mContext: Context,
    override val followOnClickCallback: (FollowUserInfo) -> Unit
) : FansAdapter(mContext, followOnClickCallback) {

    /**
     * 刷新状态
     */
    fun updateFollowStatus(userId: Long, mode: Int) {
        (0 until this.datas.size).forEach { index ->
            val listItemModel = getItem(index) as FollowUserModel
            // A row whose data is null has a null uid, which never equals the Long userId, so that
            // row is skipped. Every row with a matching uid is updated, not just the first.
            if (userId == listItemModel.data?.uid) {
                // The new state comes from convertVipStatus. For example, a mutual follow (1) with
                // mode 0 becomes 3, and an unfollowed 0 with mode 1 becomes 2.
                listItemModel.data?.eachFollow = VipStatusHelper.convertVipStatus(listItemModel.data?.eachFollow, mode)
                // Only the changed position is rebound, which redraws its follow button from the
                // new state.
                notifyItemChanged(index)
            }
        }
    }
}
