/*
 * Binds one interactive-message row: time, read dot, sender avatar and VIP badge, then a title and
 * description chosen by the message type. A row click always reports to the optional listener, and
 * for types 2 to 6 it also opens the related detail screen. The row click handler is first set to
 * only notify, then replaced in the type branches, so the last assignment wins. Avatar loading
 * goes through Glide and is cleared when there is no sender, so a reused row does not keep a
 * previous sender's image.
 */
package app.selvodor.adapter

import android.content.Context
import android.view.View
import app.ui.binding.ItemCommonMsgBinding
import app.selvodor.util.SelvoDorHelper
import app.http.state.ListItem
import app.message.model.InteractiveMsgModel
import app.ui.common.ArticleListAdapter
import app.vip.status.VipStatusHelper
import com.velrono.data.R
import app.edu.core.base.adapter.BaseViewHolder

/**
 * With a null itemListener, clicks still navigate for types 2 to 6 but nothing is reported.
 */
class InteractiveMsgViewHolder(
    mContext: Context,
    val binding: ItemCommonMsgBinding,
    var itemListener: ArticleListAdapter.ItemClickListener<ListItem>? = null
) :
    BaseViewHolder<InteractiveMsgModel>(binding.root) {

    init {
        // This stores the context on the base holder; the openDetail calls below use it rather
        // than itemView.context.
        this.mContext = mContext
    }

    override fun onBindViewHolder(context: Context?, item: InteractiveMsgModel?, position: Int) {
        super.onBindViewHolder(context, item, position)
        // A missing createDate is passed to formatTime as 0.
        binding.tvMsgTime.text =
            SelvoDorHelper.formatTime(item?.info?.createDate ?: 0).toString() //  消息时间
        // Only status 1 hides the dot; any other value, including a null info, shows it.
        binding.viewRead.visibility =
            if (item?.info?.status == 1) View.GONE else View.VISIBLE
        // This is the default handler, kept for type 1 and unknown types; types 2 to 6 overwrite
        // it with one that also navigates.
        itemView.setOnClickListener {
            notifyItemClick(item, position)
        }
        item?.let {
            // The avatar branch needs both info and fromUser; if either is missing, the default
            // avatar is shown with no click.
            if (it.info != null && it.info!!.fromUser != null) {
                // image request: load the face url, placeholder and error drawable are the default avatar
                com.bumptech.glide.Glide.with(itemView.context)
                    .load(it.info?.fromUser?.faceUrl)
                    .placeholder(R.mipmap.default_ic_avatar)
                    .error(R.mipmap.default_ic_avatar)
                    .into(binding.ivMsgType)

                // A missing uid falls back to 0 when opening the author page.
                binding.ivMsgType?.setOnClickListener {
                    SelvoDorHelper.openAuthorDetail(
                        itemView.context,
                        item?.info?.fromUser?.uid ?: 0
                    )
                }
            } else {
                // Clearing cancels any pending Glide request, so a late result from an earlier
                // binding cannot replace the default avatar set next.
                com.bumptech.glide.Glide.with(itemView.context).clear(binding.ivMsgType)
                binding.ivMsgType?.setImageResource(R.mipmap.default_ic_avatar)
                // On Android, setOnClickListener marks the view clickable even when given null, so
                // clickable is turned off explicitly on the following line.
                binding.ivMsgType?.setOnClickListener(null)
                binding.ivMsgType?.isClickable = false
            }
        }
        // A missing vipStatus is shown as status 0.
        VipStatusHelper.showVipStatus(binding.ivVipStatus, item?.info?.fromUser?.vipStatus ?: 0)

        when (item?.info?.msgType) {
            1 -> {//关注
                // With no nickname, the title starts with a space, for example " 关注了你".
                binding.tvMsgTitle.text = "${item?.info?.fromUser?.nickName ?: ""} 关注了你"
                binding.tvMsgDesc.text = ""
            }
            2 -> {//评论了你的资源
                binding.tvMsgTitle.text =
                    "${item?.info?.fromUser?.nickName ?: ""}  评论了你的${SelvoDorHelper.typeLabel(
                        item?.info?.commentResourceData?.objType
                    )}"
                binding.tvMsgDesc.text = item?.info?.commentResourceData?.title ?: ""
                itemView.setOnClickListener {
                    notifyItemClick(item, position)
                    // The fourth argument is -1 and the fifth is the comment id, falling back to
                    // 0, so the detail screen can target that comment.
                    SelvoDorHelper.openDetail(
                        mContext,
                        item?.info?.commentResourceData?.objType,
                        item?.info?.commentResourceData?.objId,
                        -1,
                        item?.info?.commentResourceData?.commentId ?: 0,
                        "互动消息列表"
                    )
                }
            }
            3 -> {//评论了你的评论
                binding.tvMsgTitle.text = "${item?.info?.fromUser?.nickName ?: ""}  评论了你的评论"
                binding.tvMsgDesc.text = item?.info?.commentReplyData?.commentReply ?: ""
                itemView.setOnClickListener {
                    notifyItemClick(item, position)
                    // This has the same argument layout as type 2, but targets the reply id from
                    // commentReplyData.
                    SelvoDorHelper.openDetail(
                        mContext,
                        item?.info?.commentReplyData?.objType,
                        item?.info?.commentReplyData?.objId,
                        -1,
                        item?.info?.commentReplyData?.commentReplyId ?: 0,
                        "互动消息列表"
                    )
                }
            }
            4 -> {//点赞了你的资源
                binding.tvMsgTitle.text =
                    "${item?.info?.fromUser?.nickName ?: ""}  点赞了你的${SelvoDorHelper.typeLabel(
                        item?.info?.agreeResourceData?.objType
                    )}"
                binding.tvMsgDesc.text = item?.info?.agreeResourceData?.title ?: ""
                itemView.setOnClickListener {
                    notifyItemClick(item, position)
                    // Both trailing ids are -1 because a like on a resource has no comment to
                    // target.
                    SelvoDorHelper.openDetail(
                        mContext,
                        item?.info?.agreeResourceData?.objType,
                        item?.info?.agreeResourceData?.objId,
                        -1,
                        -1,
                        "互动消息列表"
                    )
                }
            }
            5 -> {//点赞了你的评论
                binding.tvMsgTitle.text =
                    "${item?.info?.fromUser?.nickName ?: ""}  点赞了你的${SelvoDorHelper.typeLabel(
                        item?.info?.agreeCommentData?.objType
                    )}"
                binding.tvMsgDesc.text = item?.info?.agreeCommentData?.comment ?: ""
                itemView.setOnClickListener {
                    notifyItemClick(item, position)
                    // Unlike the other types, the first two slots take the resource type and id.
                    // The liked comment's objType and objId go in the next two slots.
                    SelvoDorHelper.openDetail(
                        mContext,
                        item?.info?.agreeCommentData?.resourceType,
                        item?.info?.agreeCommentData?.resourceId,
                        item?.info?.agreeCommentData?.objType,
                        item?.info?.agreeCommentData?.objId,
                        "互动消息列表"
                    )
                }
            }
            6 -> { //收藏了你的资源
                binding.tvMsgTitle.text =
                    "${item?.info?.fromUser?.nickName ?: ""}  收藏了你的${SelvoDorHelper.typeLabel(
                        item?.info?.collectResourceData?.objType
                    )}"
                binding.tvMsgDesc.text = item?.info?.collectResourceData?.title ?: ""
                itemView.setOnClickListener {
                    notifyItemClick(item, position)
                    // This matches type 4: it opens the collected resource with both trailing ids
                    // set to -1.
                    SelvoDorHelper.openDetail(
                        mContext,
                        item?.info?.collectResourceData?.objType,
                        item?.info?.collectResourceData?.objId,
                        -1,
                        -1,
                        "互动消息列表"
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * Each click handler calls this before navigating, so the listener is told of the click first;
     * with no listener this does nothing.
     */
    private fun notifyItemClick(item: InteractiveMsgModel?, position: Int) {
        itemListener?.onItemClick(item, position)
    }
}
