/*
 * Adapter over the fans list that sends follow clicks to the caller's callback and, after a follow
 * action, updates the matching rows' follow state and redraws only those rows.
 */
package app.fans.adapter

import android.content.Context
import app.fans.adapter2.FansAdapter
import app.vip.status.VipStatusHelper
import com.lorlanex.android.apps.ui.fans.model.FollowUserInfo
import com.lorlanex.android.apps.ui.fans.model.FollowUserModel

class FollowUserAdapter(
        private val context: Context,
        funcFollowOnClickCallback: (FollowUserInfo) -> Unit) :
        FansAdapter(context, followOnClickCallback = funcFollowOnClickCallback) {

    private val onClickCallback: (FollowUserInfo) -> Unit
    /**
     * Returns the same function that the constructor also passed to FansAdapter.
     */
    override val followOnClickCallback: (FollowUserInfo) -> Unit get() {
        return onClickCallback
    }

    init {
        this.onClickCallback = funcFollowOnClickCallback
    }

    fun getContext() = context

    // 点击关注以后，更新模型层的数据
    fun updateEachFollow(follwedUid: Long, eachFollow: Int) {
        val count = getDatas().size
        for (position in 0 until count) {
            // The cast throws ClassCastException unless every item is a FollowUserModel.
            val model = getItem(position) as FollowUserModel
            val uid = model.data?.uid
            if (uid != null && follwedUid == uid) {
                model.data?.apply {
                    // Every row with this uid is updated, not just the first; convertVipStatus
                    // combines the row's current value with the new one.
                    this.eachFollow = VipStatusHelper.convertVipStatus(this.eachFollow, eachFollow)
                }
                notifyItemChanged(position)
            }
        }
    }
}
