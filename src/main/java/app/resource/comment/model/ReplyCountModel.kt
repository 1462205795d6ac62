/*
 * List row model pairing a comment with a count, typed by the reply-count layout id.
 */
package app.resource.comment.model

import app.http.state.ListItem
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.resource.comment.entity.ResourceComment

class ReplyCountModel : ListItem {
    var comment: ResourceComment? = null
    var count = 0

    override fun type(): Int =
        TYPE

    companion object {
        const val TYPE = R.layout.resource_comment_replay_count
    }
}
