/*
 * Click handler for the more-replies row; a tap passes the model's comment to onMoreClick and
 * throws a NullPointerException if that comment is null.
 */
package comment.holder

import android.view.View
import app.resource.comment.model.MoreCommentModel

class MoreReplyClickListener(val listener: MoreCommentModel.Listener, val holder: MoreReplyViewHolder,
                             val model: MoreCommentModel) : View.OnClickListener {

    override fun onClick(v: View) {
        listener.onMoreClick(model.comment!!)
    }
}
