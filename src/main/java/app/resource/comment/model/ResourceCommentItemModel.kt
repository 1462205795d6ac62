/*
 * List row model for one comment, holding the comment, an optional parent comment and a listener
 * for comment, reply and author taps. Its type is the comment layout id, which CommentListAdapter
 * matches when it searches the rows.
 */
package app.resource.comment.model

import app.http.state.ListItem
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.author.model.AuthorInfo
import com.lorlanex.android.apps.ui.resource.comment.entity.ResourceComment

class ResourceCommentItemModel : ListItem {
    var comment: ResourceComment? = null
    var parentComment: ResourceComment? = null
    var listener: Listener? = null

    interface Listener {
        fun onCommentClick(comment: ResourceComment)
        fun onReplyClick(comment: ResourceComment)
        fun onAuthorClick(authorInfo: AuthorInfo)
    }

    override fun type(): Int =
        TYPE

    companion object {
        const val TYPE = R.layout.resource_comment_item
    }
}
