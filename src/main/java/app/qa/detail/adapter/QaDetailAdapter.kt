/*
 * Creates view holders for the question detail list. Each view type is the layout resource ID that
 * the holder inflates. Divider, title, question, answer, author and comment rows are built here.
 * Every other type goes to QuestionAnswerAdapter, and its holders then get matching left and right
 * padding. Only holder creation is overridden, so binding keeps the inherited behaviour.
 */
package app.qa.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.index.adapter.QuestionAnswerAdapter
import app.qa.detail.AnswerDetailHolder
import app.qa.detail.AuthorHolder
import app.qa.detail.ResourceQuestionHolder
import comment.holder.EmptyCommentViewHolder
import comment.holder.MoreReplyViewHolder
import comment.holder.ResourceCommentViewHolder
import com.lorlanex.android.apps.R
import ui.adapter.holder.ModelItemHolder
import ui.adapter.holder.TextTitleHolder

/**
 * Widens QuestionAnswerAdapter with the detail-screen row types; layouts are inflated through the
 * inherited mContext.
 */
class QaDetailAdapter(context: Context) : QuestionAnswerAdapter(context) {

    val context:Context = context

    /**
     * type is a layout ID of the kind ListItem.type() returns, such as
     * AnswerContentItem.LAYOUT_TYPE. Each branch inflates that layout against viewGroup with
     * attachToRoot false, so RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        when (type) {
            R.layout.article_gray_item_divider -> {
                // The type value itself is passed to inflate, since it equals the branch constant.
                val v = LayoutInflater.from(mContext).inflate(type, viewGroup, false)
                return ModelItemHolder(v)
            }
            R.layout.common_item_title_text -> {
                val itemView = LayoutInflater.from(mContext).inflate(R.layout.common_item_title_text, viewGroup, false)
                return TextTitleHolder(itemView)
            }
            R.layout.resource_activity_question_content -> {
                // Explicit RecyclerView params replace whatever inflation derived from the layout
                // root, forcing full width and content height for the question block.
                val layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT)
                val view = LayoutInflater.from(mContext).inflate(R.layout.resource_activity_question_content, viewGroup, false)
                view.layoutParams = layoutParams
                return ResourceQuestionHolder(mContext, view)
            }
            R.layout.item_question_answer_details_answer_content -> {
                // Same full-width, wrap-height override as the question block, applied before the
                // answer holder is built.
                val layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT)
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_question_answer_details_answer_content, viewGroup, false)
                view.layoutParams = layoutParams
                return AnswerDetailHolder(mContext, view)
            }
            R.layout.item_question_answer_details_author_content -> {
                // The author row gets the same params override so its width never depends on the
                // XML root.
                val layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT)
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_question_answer_details_author_content, viewGroup, false)
                view.layoutParams = layoutParams
                return AuthorHolder(mContext, view)
            }
            // This holder takes only the view, unlike the comment holder below, which also gets
            // mContext.
            R.layout.resource_comment_empty_comment -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.resource_comment_empty_comment, viewGroup, false)
                return EmptyCommentViewHolder(view)
            }
            R.layout.resource_comment_item -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.resource_comment_item, viewGroup, false)
                return ResourceCommentViewHolder(mContext, view)
            }
            R.layout.resource_comment_more_item -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.resource_comment_more_item, viewGroup, false)
                return MoreReplyViewHolder(view)
            }
            else -> {
                // Items of the base adapter get the common horizontal margin as padding
                val holder = super.onCreateViewHolder(viewGroup, type)
                // The dimension comes from another module's R class and is converted to whole
                // pixels; the same value is used for both sides.
                val padding = mContext.resources.getDimensionPixelSize(com.velrono.data.R.dimen.platform_common_margin_size)
                // Top and bottom padding are read back from the view, so only the sides change.
                // For example, a row with 8 px top and 0 px side padding keeps its 8 px top and
                // gets the margin size on left and right.
                holder.itemView.setPadding(padding, holder.itemView.paddingTop, padding, holder.itemView.paddingBottom)
                return holder
            }
        }
    }
}
