/*
 * Binds one comment row: VIP badge, avatar, nickname, publish time, like icon and count, and
 * content, and attaches handlers that route taps on the avatar, reply and like views to the item
 * model's listener. A full bind runs through onBindViewHolder, which calls the open
 * updateAvatarLayout near its end so ChildCommentViewHolder can size the avatar differently. A
 * partial bind carrying the refresh_comment payload redraws only the like icon and count, so a
 * like toggle does not need a full rebind of the row.
 */
package comment.holder

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.edu.core.base.adapter.BaseViewHolder
import app.html.util.TimeFormatUtils
import app.ui.binding.ResourceCommentItemBinding
import app.resource.comment.model.ResourceCommentItemModel
import app.vip.status.VipStatusHelper
import app.analytics.NumberFormatUtils
import com.bumptech.glide.Glide
import com.velrono.data.R
import com.lorlanex.android.apps.ui.resource.comment.entity.ResourceComment
import com.lorlanex.android.platform.utils.DisplayUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

open class ResourceCommentViewHolder(context: Context, itemView: View) : BaseViewHolder<ResourceCommentItemModel>(itemView) {

    val mBinding: ResourceCommentItemBinding = ResourceCommentItemBinding.bind(itemView)
    /**
     * mContext is not declared in this class, so it comes from BaseViewHolder; assigning it from
     * the constructor argument gives it a value before the first bind.
     */
    init {
        mContext = context
    }

    override fun onBindViewHolder(context: Context, itemModel: ResourceCommentItemModel, position: Int) {
        super.onBindViewHolder(context, itemModel, position)

        val comment = itemModel.comment

        // Runs before the null check on comment, so a null comment or account still reaches
        // showVipStatus, with a null status.
        VipStatusHelper.showVipStatus(mBinding.verifiedIcon, comment?.userAccount?.vipStatus)

        // The avatar load also runs for a null comment; Glide shows the placeholder while loading
        // and when the URL is null.
        Glide.with(itemView.context)
                .load(comment?.userAccount?.faceUrl)
                .placeholder(R.mipmap.default_ic_avatar)
                .into(mBinding.avatarImage)

        // All text, like and click setup below is skipped when the comment is null, and those
        // views are not reset in that case.
        comment?.let {
            if (it.userAccount != null) {
                mBinding.avatarImage.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        itemModel.listener?.onAuthorClick(it.userAccount!!)
                    }
                })
                mBinding.userNameText.text = it.userAccount!!.nickName
            } else {
                // Clearing both the avatar handler and the name means a recycled row keeps neither
                // from its previous comment when the account is missing.
                mBinding.avatarImage.setOnClickListener(null)
                mBinding.userNameText.text = ""
            }

            // A new ReplyClickListener is built on every bind, so it refers to the comment now
            // shown in this row.
            mBinding.replyText.setOnClickListener(ReplyClickListener(it, this, itemModel, context))

            // publishDate is converted to a Long before formatting; a null date leaves the time
            // text empty.
            mBinding.timeText.text = it.publishDate?.let { TimeFormatUtils.formatTime(it.toLong()) } ?: ""
            // The like icon is the right-hand compound drawable of the count text, chosen by
            // agreeStatus; the payload bind below repeats this same choice.
            if (it.agreeStatus) {
                mBinding.likeCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.lorlanex.android.apps.R.mipmap.resourse_icon_liked, 0)
            } else {
                mBinding.likeCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.lorlanex.android.apps.R.mipmap.resourse_icon_like, 0)
            }

            updateLikeCount(it.agreeCount)

            mBinding.likeCountText.setOnClickListener(LikeClickListener(it, this, itemModel, context))

            // Runs after the click setup; the base version indents and shrinks the avatar for a
            // positive commentId, and ChildCommentViewHolder overrides it.
            updateAvatarLayout(context, it)

            mBinding.contentText.text = it.content
        }
    }

    /**
     * Partial bind: only the first payload is examined, and payloads must be non-empty because
     * payloads[0] is read directly. Any value other than refresh_comment leaves the row untouched.
     */
    override fun onBindViewHolder(context: Context, itemModel: ResourceCommentItemModel, payloads: List<Any>, position: Int) {
        super.onBindViewHolder(context, itemModel, payloads, position)
        if (payloads[0] == "refresh_comment") {
            val comment = itemModel.comment
            // Unlike the full bind, a null comment is not skipped here: it gets the unliked icon
            // and, through updateLikeCount, an empty count.
            if (comment != null && comment.agreeStatus) {
                mBinding.likeCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.lorlanex.android.apps.R.mipmap.resourse_icon_liked, 0)
            } else {
                mBinding.likeCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.lorlanex.android.apps.R.mipmap.resourse_icon_like, 0)
            }

            updateLikeCount(itemModel.comment?.agreeCount)
        }
    }

    private fun highlightAtMention(comment: ResourceComment): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder()
        if (!TextUtils.isEmpty(comment.content)) {
            // Offsets by the builder's length, which is zero because the builder is new, so start
            // and end equal the match positions.
            var start = stringBuilder.length + 0
            var end = start
            // The lazy .*? stops at the first space, and lookingAt only matches from the start of
            // the content.
            val m: Matcher = Pattern.compile("^(@)(.*?)( )").matcher(comment.content)
            if (m.lookingAt()) {
                start = start + m.start()
                end = end + m.end()
            }
            stringBuilder.append(comment.content)
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at end extends the colored range while
            // text inserted at start does not.
            stringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#3965BC")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return stringBuilder
    }

    /**
     * Sizes the avatar by whether commentId is positive: positive gets a 40dp left margin and a
     * 28dp square, otherwise no margin and a 32dp square. The margin is written in both branches
     * so a recycled view drops an indent left by a previous row.
     */
    open fun updateAvatarLayout(context: Context, comment: ResourceComment) {
        val lp = mBinding.avatarImage.layoutParams as ConstraintLayout.LayoutParams
        if (comment.commentId > 0) {
            lp.leftMargin = DisplayUtils.dip2px(context, 40f)
            lp.width = DisplayUtils.dip2px(context, 28f)
            lp.height = lp.width
        } else {
            lp.leftMargin = 0
            lp.width = DisplayUtils.dip2px(context, 32f)
            lp.height = lp.width
        }
    }

    /**
     * Formats a nullable count through NumberFormatUtils, treating null as 0.
     */
    private fun updateLikeCount(count: Int?) {
        val text = NumberFormatUtils.formatCount(count ?: 0)
        // When the formatted result is "0", the text is blanked so no zero appears beside the like
        // icon.
        mBinding.likeCountText.text = if (text == "0") "" else text
    }
}
