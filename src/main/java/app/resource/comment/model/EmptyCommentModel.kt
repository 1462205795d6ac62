/*
 * List row model for the no-comments placeholder, holding its click listener and reporting the
 * empty-comment layout id as its type.
 */
package app.resource.comment.model

import android.view.View
import app.http.state.ListItem
import com.lorlanex.android.apps.R

class EmptyCommentModel : ListItem {

    var listener: View.OnClickListener? = null

    override fun type(): Int =
        TYPE

    companion object {
        const val TYPE = R.layout.resource_comment_empty_comment
    }
}
