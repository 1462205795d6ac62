/*
 * List row model for the more-replies row: it holds a comment, a count and a listener told which
 * comment was tapped, and its type is the more-item layout id.
 */
package app.resource.comment.model

import app.http.state.ListItem
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.resource.comment.entity.ResourceComment

class MoreCommentModel : ListItem {

    var comment: ResourceComment? = null
    var listener: Listener? = null
    interface Listener {
        fun onMoreClick(comment: ResourceComment)
    }
    override fun type(): Int =
        TYPE

    var count = 0

    companion object {
        const val TYPE = R.layout.resource_comment_more_item
    }
}
