/*
 * Binds the placeholder row for a comment list with no entries: an empty-state image with a fixed
 * message and no top margin, plus a text view whose taps go to the model's listener.
 */
package comment.holder

import android.content.Context
import android.view.View
import app.edu.core.base.adapter.BaseViewHolder
import app.ui.binding.ResourceCommentEmptyCommentBinding
import app.resource.comment.model.EmptyCommentModel
import com.lorlanex.android.apps.R

class EmptyCommentViewHolder(itemView: View) : BaseViewHolder<EmptyCommentModel>(itemView) {

    var binding: ResourceCommentEmptyCommentBinding = ResourceCommentEmptyCommentBinding.bind(itemView)


    override fun onBindViewHolder(context: Context?, t: EmptyCommentModel?, position: Int) {
        super.onBindViewHolder(context, t, position)

        // A null model or listener passes null here, which clears any click handler left from an
        // earlier bind of this recycled view.
        binding.commentText.setOnClickListener(t?.listener)

        binding.emptyView.setImageMarginTop(0)
        binding.emptyView.showEmpty(R.mipmap.icon_empty_comment, "还没有人评论")
    }
}
