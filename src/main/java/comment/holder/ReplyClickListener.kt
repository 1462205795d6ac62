/*
 * Click handler for a comment's reply button; a tap hands the stored comment to onReplyClick on
 * the item model's listener, and nothing happens when that listener is null.
 */
package comment.holder

import android.content.Context
import android.view.View
import app.resource.comment.model.ResourceCommentItemModel
import com.lorlanex.android.apps.ui.resource.comment.entity.ResourceComment

class ReplyClickListener(val comment: ResourceComment, val holder: ResourceCommentViewHolder,
                         val model: ResourceCommentItemModel, val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        model.listener?.onReplyClick(comment)
    }
}
