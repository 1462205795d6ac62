/*
 * Binds one answer row: it fills the author block (intro, nickname, VIP badge, and an avatar
 * loaded with Glide, with the default avatar as both placeholder and error image), sets the answer
 * text and follow label from model.data, and attaches three click listeners. The listeners are
 * reattached on every bind, so they always capture the model at the current position. A follow tap
 * is passed to followOnClickCallback for the caller to handle. A tap on the name or avatar opens
 * the author details screen.
 */
package qa.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import com.bumptech.glide.Glide
import com.velrono.data.R
import com.lorlanex.android.apps.ui.author.AuthorDetailsActivity
import com.lorlanex.android.apps.ui.author.model.AuthorInfo
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import app.ui.binding.QuestionAnswerItemBinding
import app.vip.status.VipStatusHelper
import app.edu.core.base.adapter.BaseViewHolder

class QaAuthorViewHolder(
    val activity: Activity?,
    val binding: QuestionAnswerItemBinding,
    val followOnClickCallback: (AuthorInfo) -> Unit,
) : BaseViewHolder<QuestionAndAnswerModel>(
    binding.root
) {
    override fun onBindViewHolder(context: Context?, model: QuestionAndAnswerModel, position: Int) {
        super.onBindViewHolder(context, model, position)

        binding.apply {
            // 设置作者信息
            authorInfo.tvAuthorDesc.text = model.data?.author?.intro
            authorInfo.tvAuthorName.text = model.data?.author?.nickName
            Glide.with(itemView.context)
                .load(model.data?.author?.faceUrl)
                .placeholder(R.mipmap.default_ic_avatar).error(R.mipmap.default_ic_avatar)
                .into(authorInfo.ivAuthorAvatar)
            // 设置回答内容
            tvAnswerContent.text = model.data?.content

            VipStatusHelper
                .showVipStatus(authorInfo.ivAuthorVipStatus, model.data?.author?.vipStatus)

            // Each branch sets colour, text and drawable together, so a recycled row never keeps
            // the previous row's icon or colour. Dropping any of these calls from either branch
            // would let stale state show through.
            if (VipStatusHelper.isCertified(model.data?.author?.eachFollow)) {
                authorInfo.tvFollow.setTextColor(Color.parseColor("#999999"))
                authorInfo.tvFollow.text = "已关注"
                authorInfo.tvFollow.setCompoundDrawables(null, null, null, null)
            } else {
                authorInfo.tvFollow.setTextColor(
                    mContext.resources
                        .getColor(com.lorlanex.android.apps.R.color.theme_app_primary_color)
                )
                authorInfo.tvFollow.text = "关注"
                authorInfo.tvFollow.setCompoundDrawablesWithIntrinsicBounds(
                    com.lorlanex.android.apps.R.mipmap.article_icon_follow,
                    0,
                    0,
                    0
                )
            }

            // 关注
            authorInfo.tvFollow.setOnClickListener { view ->
                model.data?.author?.let { it1 -> followOnClickCallback.invoke(it1) }
                // The callback runs only when the author is non-null, but the analytics call
                // records the tap in both cases.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // 作者点击事件
            authorInfo.tvAuthorName.setOnClickListener { view ->
                AuthorDetailsActivity.start(mContext, model.data?.author?.uid ?: 0L)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // The avatar opens the same screen as the name. A missing author or uid falls back to
            // uid 0L.
            authorInfo.ivAuthorAvatar.setOnClickListener { view ->
                AuthorDetailsActivity.start(mContext, model.data?.author?.uid ?: 0L)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
