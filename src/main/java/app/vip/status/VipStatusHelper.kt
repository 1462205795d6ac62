package app.vip.status

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lorlanex.android.apps.R

/**
 * Maps certification type 1, 2 or 3 to a label, a check and an icon. Any other value, null
 * included, counts as no certification.
 */
object VipStatusHelper {
    /**
     * 获取认证名称
     * @param vipType 认证类型 1.企业认证 2.个人认证 3.官方认证
     * @return String?
     */
    fun getVipTypeName(vipType: Int?): String? {
        return when (vipType) {
            1 -> "企业认证"
            2 -> "个人认证"
            3 -> "官方认证"
            else -> null
        }
    }

    /**
     * 是否认证
     */
    fun isCertified(type: Int?): Boolean {
        // Only types 1 and 2 return true. Type 3 and null return false, though showVipStatus still
        // shows an icon for 3.
        return (type == 1) or (type == 2)
    }

    /**
     * 展示认证状态
     */
    fun showVipStatus(vipStatusImageView: ImageView, type: Int?) {
        // The else branch uses GONE, so a reused view loses any earlier icon. Null and unknown
        // types take this branch.
        when (type) {
            1 -> {
                vipStatusImageView.visibility = View.VISIBLE
                Glide.with(vipStatusImageView.context).load(R.mipmap.icon_vip_status_enterprise)
                    .into(vipStatusImageView)
            }
            2 -> {
                vipStatusImageView.visibility = View.VISIBLE
                Glide.with(vipStatusImageView.context).load(R.mipmap.icon_vip_status_personal)
                    .into(vipStatusImageView)
            }
            3 -> {
                vipStatusImageView.visibility = View.VISIBLE
                Glide.with(vipStatusImageView.context).load(R.mipmap.icon_vip_status_official)
                    .into(vipStatusImageView)
            }
            else -> vipStatusImageView.visibility = View.GONE
        }
    }


    /**
     * 是否已关注
     * @param eachFollow Int? 0 关注 1 相互关注 2 已关注 3 回关
     */
    fun isFollowed(eachFollow: Int?): Boolean {
        // 1 (mutual) and 2 (following) mean the user follows the author; 0, 3 and null do not.
        return eachFollow == 1 || eachFollow == 2
    }

    /**
     * 改变 关注状态
     * @param eachFollow Int? 0 关注 1 相互关注 2 已关注 3 回关
     * @param mode Int     1 关注 其他 取关
     */
    fun convertVipStatus(eachFollow: Int?, mode: Int): Int? {
        /*
         * 当mode!=1(取消关注)
         * eachFollow=1            应=3
         * eachFollow=2                 应=0
         * */
        return when (eachFollow) {
            // Following (mode 1) turns 0 into 2 and 3 into 1; unfollowing turns 1 or 3 into 3, and
            // 0 or 2 into 0. Example: eachFollow 3 with mode 1 gives 1.
            0 -> if (mode == 1) {
                2
            } else {
                0
            }
            1 -> if (mode == 1) {
                1
            } else {
                3
            }
            2 -> if (mode == 1) {
                2
            } else {
                0
            }
            3 -> if (mode == 1) {
                1
            } else {
                3
            }
            else -> {
                // A null or unknown status becomes 0 whatever the mode.
                0
            }
        }
    }
}
