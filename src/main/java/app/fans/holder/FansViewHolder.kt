/*
 * Fills one fan or follow row from a FollowUserModel: avatar, nickname, intro, follow button and
 * verification badge. Each view is looked up by id, and all but the badge are skipped when the
 * layout lacks them. The follow button reports taps through the callback and draws one of four
 * looks chosen by eachFollow.
 */
package app.fans.holder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.edu.core.base.adapter.BaseViewHolder
import app.vip.status.VipStatusHelper
import com.bumptech.glide.Glide
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.fans.model.FollowUserInfo
import com.lorlanex.android.apps.ui.fans.model.FollowUserModel
import com.lorlanex.android.canvasbg.widget.CanvasTextView
import com.lorlanex.android.platform.utils.DisplayUtils

open class FansViewHolder<T:FollowUserModel>(
    val view: View,
    open val followOnClickCallback:(FollowUserInfo) -> Unit
) : BaseViewHolder<FollowUserModel>(view) {

    /**
     * The row tap and the follow tap are both re-attached on every bind, so recycled views act on
     * the newly bound model.
     */
    override fun onBindViewHolder(context: Context?, model: FollowUserModel, position: Int) {
        super.onBindViewHolder(context, model, position)

        // 点击进入作者详情
        itemView.setOnClickListener(AuthorClickListener(model))

        // 设置头像
        val iv_avator = view.findViewById<ImageView>(R.id.iv_author_avatar)
        // Layouts without an avatar view skip image loading.
        if (iv_avator != null) {
            // The default avatar shows while loading and also when the URL is null or fails.
            Glide.with(itemView.getContext()).load(model.data?.faceUrl)
                .placeholder(com.velrono.data.R.mipmap.default_ic_avatar).error(com.velrono.data.R.mipmap.default_ic_avatar)
                .into(iv_avator)
        }

        // 设置昵称
        val tv_nickName = view.findViewById<TextView>(R.id.iv_author_name)
        if (tv_nickName != null) {
            tv_nickName.setText(model.data?.nickName)
        }

        // 设置简介
        val tv_intro = view.findViewById<TextView>(R.id.iv_author_desc)
        // A null or blank intro is replaced by a fixed fallback text.
        if (tv_intro != null) {
            tv_intro.setText(
                if ((model.data?.intro==null || model.data?.intro!!.isBlank())
                ) "TA很懒，还没写简介" else model.data?.intro
            )
        }

        // 设置关注状态
        val footerView = view.findViewById<CanvasTextView>(R.id.tv_follow)
        if (footerView != null) {
            // Nothing is invoked when the model has no data, so the callback always receives a
            // non-null FollowUserInfo.
            footerView.setOnClickListener {
                model.data?.let { followOnClickCallback.invoke(it) }
            }
            /**
             * eachFollow    关注状态(0:未关注,1:互关,2:已关注,3:回关)
             */
            when (model.data?.eachFollow) {
                // State 0, not following, uses primary-colored text, an add icon, a white fill and
                // a half-dp stroke. Values outside 0 to 3, including null, change nothing, so the
                // button keeps whatever look an earlier bind gave it.
                0 -> {
                    footerView.setText("关注")
                    footerView.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_add_blue, 0, 0, 0
                    )
                    // The !! on mContext throws if the holder has no context.
                    footerView.setTextColor(
                        ContextCompat.getColor(mContext!!, R.color.theme_app_primary_color)
                    )
                    footerView.setContentColor(Color.parseColor("#FFFFFF"))
                        .setStrokeWidth(DisplayUtils.dip2px(mContext, 0.5f))
                        .invalidate()
                }
                // State 2, following, uses grey text on a light grey fill with no icon and no
                // stroke.
                2 -> {
                    footerView.setText("已关注")
                    footerView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    footerView.setTextColor(Color.parseColor("#999999"))
                    footerView.setContentColor(Color.parseColor("#F6F6F6"))
                        .setStrokeWidth(0)
                        .invalidate()
                }
                // State 3, follow back, matches state 0 but also sets the edge color to the
                // primary color.
                3 -> {
                    footerView.setText("回关")
                    footerView.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_add_blue,
                        0,
                        0,
                        0
                    )
                    footerView.setTextColor(
                        ContextCompat.getColor(mContext!!, R.color.theme_app_primary_color)
                    )
                    footerView.setContentColor(Color.parseColor("#FFFFFF"))
                        .setStrokeWidth(
                            DisplayUtils.dip2px(mContext, 0.5f)
                        )
                        .setEdgeColor(
                            ContextCompat.getColor(
                                mContext!!,
                                R.color.theme_app_primary_color
                            )
                        )
                        .invalidate()
                }
                // State 1, mutual follow, has the same grey look as state 2 with different text.
                1 -> {
                    footerView.setText("相互关注")
                    footerView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    footerView.setTextColor(Color.parseColor("#999999"))
                    footerView.setContentColor(Color.parseColor("#F6F6F6"))
                        .setStrokeWidth(0)
                        .invalidate()
                }
            }
        }


        // VIP
        val imageView = view.findViewById<ImageView>(R.id.iv_author_vipstatus)
        // The badge view must exist in the layout, because the !! throws otherwise. showVipStatus
        // hides it for any type other than 1, 2 or 3.
        VipStatusHelper.showVipStatus(imageView!!, model.data?.vipStatus)
    }
}
