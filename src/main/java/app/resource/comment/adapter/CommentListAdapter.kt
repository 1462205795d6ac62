/*
 * Extends the index news adapter so one list can show an article body, its comments and their
 * helper rows. onCreateViewHolder builds a dedicated holder for each comment-screen layout id and
 * leaves every other view type to the parent adapter, adding horizontal margin to those rows.
 * findCommentPosition scans the current rows to find the row for a given comment id, with
 * fallbacks when that comment is absent.
 */
package app.resource.comment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import app.home.index.adapter.IndexNewsAdapter
import app.article.detail.holder.ArticleViewHolder
import comment.holder.EmptyCommentViewHolder
import comment.holder.MoreReplyViewHolder
import comment.holder.ResourceCommentViewHolder
import app.resource.comment.model.ResourceCommentItemModel
import ui.adapter.holder.ModelItemHolder
import ui.adapter.holder.TextTitleHolder
import com.lorlanex.android.apps.R

/**
 * The context must be non-null, because a null one throws at construction.
 */
class CommentListAdapter(context: Context?) : IndexNewsAdapter(context!!) {

    /**
     * Returns the index of the comment row whose id matches commentId. If none matches, it returns
     * the first comment row, or failing that the first empty-comment row, or -1 if neither exists.
     * Example: rows [article, empty] with no comment rows give 1.
     */
    fun findCommentPosition(commentId: Long): Int {
        var firstCommentPos = -1
        var firstEmptyPos = -1
        val size = datas.size
        for (i in 0 until size) {
            if (getItemViewType(i) == R.layout.resource_comment_item) {
                if (firstCommentPos == -1) {
                    firstCommentPos = i
                }
                // Rows of the comment layout type are cast to ResourceCommentItemModel, so any
                // other model with that type throws a ClassCastException. Ids are compared as
                // strings, so a comment with a null id never matches.
                val model = getItem(i) as ResourceCommentItemModel
                val search = commentId.toString()
                if (search == model.comment?.id?.toString()) {
                    return i
                }
            } else if (firstEmptyPos == -1) {
                if (getItemViewType(i) == R.layout.resource_comment_empty_comment) {
                    if (firstEmptyPos == -1) {
                        firstEmptyPos = i
                    }
                }
            }
        }
        return if (firstCommentPos == -1) firstEmptyPos else firstCommentPos
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            R.layout.resource_comment_item -> {
                ResourceCommentViewHolder(mContext, LayoutInflater.from(mContext)
                    .inflate(R.layout.resource_comment_item, parent, false))
            }
            R.layout.resource_comment_more_item -> {
                MoreReplyViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.resource_comment_more_item, parent, false))
            }
            R.layout.resource_comment_empty_comment -> {
                EmptyCommentViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.resource_comment_empty_comment, parent, false))
            }
            R.layout.article_activity_article_content -> {
                // The article body fills the list width and wraps its height, replacing the
                // inflated layout params.
                val p = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                val view = LayoutInflater.from(mContext).inflate(R.layout.article_activity_article_content, parent, false)
                view.layoutParams = p
                ArticleViewHolder(mContext, view)
            }

            R.layout.article_gray_item_divider -> {
                val view = LayoutInflater.from(mContext).inflate(viewType, parent, false)

                ModelItemHolder(view)
            }
            R.layout.common_item_title_text -> {
                val view = LayoutInflater.from(mContext).inflate(viewType, parent, false)
                TextTitleHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType).also {
                val margin = mContext.resources.getDimensionPixelSize(com.velrono.data.R.dimen.platform_common_margin_size)
                it.itemView.setPadding(margin, it.itemView.paddingTop, margin, it.itemView.paddingBottom)
            }
        }
    }

}
