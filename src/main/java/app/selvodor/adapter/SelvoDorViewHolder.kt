/*
 * Fills one SelvoDorModel row in the shared message layout. It sets the time, the unread dot, the
 * VIP badge, the title and description by msgType, and an avatar that opens the author page when
 * tapped. The row click handler is set twice: first a generic one that only clears the unread
 * mark, then, for msgType 1 to 3, a specific one that replaces it because a view keeps a single
 * click listener. Every tap path goes through hideReadMark, so the dot is hidden locally and the
 * optional callback receives the model and position. The avatar is reset before it is loaded
 * because holders are reused between items.
 */
package app.selvodor.adapter

import android.content.Context
import android.view.View
import app.selvodor.util.SelvoDorHelper
import app.http.state.ListItem
import app.message.model.SelvoDorModel
import app.edu.core.base.adapter.BaseViewHolder
import app.ui.binding.ItemCommonMsgBinding
import app.ui.common.ArticleListAdapter
import app.vip.status.VipStatusHelper
import com.velrono.data.R
import com.lorlanex.android.apps.ui.resource.article.ArticleDetailActivity
import com.bumptech.glide.Glide

class SelvoDorViewHolder(
    mContext: Context,
    val binding: ItemCommonMsgBinding,
    var callback: ArticleListAdapter.ItemClickListener<ListItem>? = null
) : BaseViewHolder<SelvoDorModel>(binding.root) {
    /**
     * Kept from the constructor and used for every page launch, instead of the nullable context
     * passed to onBindViewHolder.
     */
    var mContext: Context = mContext
    override fun onBindViewHolder(context: Context?, model: SelvoDorModel?, position: Int) {
        super.onBindViewHolder(context, model, position)
        // A missing createDate becomes epoch 0, which never matches today or yesterday, so it is
        // shown as a full yyyy/MM/dd date.
        binding.tvMsgTime.text = SelvoDorHelper.formatTime(model?.data?.createDate ?: 0).toString()
        // Only status 1 counts as read; any other value, including a missing one, shows the dot.
        binding.viewRead.visibility = if (model?.data?.status == 1) View.GONE else View.VISIBLE
        // Fallback for null or unknown msgType; for types 1 to 3 this listener is replaced below.
        itemView.setOnClickListener {
            hideReadMark(model, position)
        }
        VipStatusHelper.showVipStatus(binding.ivVipStatus, model?.data?.focusUser?.vipStatus ?: 0)
        // Any msgType outside 1 to 3 leaves the title and description as they were.
        when (model?.data?.msgType) {
            1 -> {
                binding.tvMsgTitle.text = "你关注的 ${model.data?.focusUser?.nickName ?: ""} 发布了文章"
                binding.tvMsgDesc.text = model.data?.articleData?.title ?: ""
                itemView.setOnClickListener {
                    hideReadMark(model, position)
                    // Opens the article page with type 1, no fromPage and -1 as the last argument.
                    ArticleDetailActivity.launch(
                        mContext,
                        model.data?.articleData?.objId ?: 0L,
                        1,
                        null,
                        -1L
                    )
                }
            }

            2 -> {
                binding.tvMsgTitle.text = "你关注的 ${model.data?.focusUser?.nickName ?: ""} 发布了视频"
                binding.tvMsgDesc.text = model.data?.articleData?.title ?: ""
                itemView.setOnClickListener {
                    hideReadMark(model, position)
                    // Same page as type 1 but with type 2.
                    ArticleDetailActivity.launch(
                        mContext,
                        model.data?.articleData?.objId ?: 0L,
                        2,
                        null,
                        -1L
                    )
                }
            }

            3 -> {
                binding.tvMsgTitle.text = "你关注的 ${model.data?.focusUser?.nickName ?: ""} 回答了问题"
                binding.tvMsgDesc.text = model.data?.answerData?.title ?: ""
                itemView.setOnClickListener {
                    hideReadMark(model, position)
                    // Goes through openDetail, so the answer's objType decides between the article
                    // page and the question/answer page; if objType is unmatched, the tap only
                    // clears the unread mark.
                    SelvoDorHelper.openDetail(
                        mContext,
                        model.data?.answerData?.objType,
                        model.data?.answerData?.questionId,
                        -1,
                        model.data?.answerData?.objId ?: 0,
                        "互动消息列表",
                        2
                    )
                }
            }
        }
        // Clears any pending Glide load, the image, the listener and the clickability, so an item
        // without focusUser does not show the previous item's avatar or open its author.
        binding.ivMsgType?.let {
            Glide.with(itemView.context).clear(it)
            it.setImageResource(R.mipmap.default_ic_avatar)
            it.setOnClickListener(null)
            it.isClickable = false
        }
        model?.data?.focusUser?.let {
            Glide.with(itemView.context)
                .load(model.data?.focusUser?.faceUrl)
                .placeholder(R.mipmap.default_ic_avatar)
                .error(R.mipmap.default_ic_avatar)
                .into(binding.ivMsgType!!)
            // Setting a listener makes the avatar clickable again after the reset above.
            binding.ivMsgType?.setOnClickListener {
                hideReadMark(model, position)
                // A missing uid is sent as 0.
                SelvoDorHelper.openAuthorDetail(mContext, model.data?.focusUser?.uid ?: 0)
            }
        }
    }

    /**
     * Hides the dot at once, without waiting for the callback.
     */
    private fun hideReadMark(model: SelvoDorModel?, position: Int) {
        binding.viewRead.visibility = View.GONE
        callback?.onItemClick(model, position)
    }
}
