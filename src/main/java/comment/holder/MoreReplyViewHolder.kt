/*
 * Binds the row that shows how many further replies a comment has, writing the model's count into
 * a fixed text template and forcing the text visible. When the model carries a listener, a
 * MoreReplyClickListener is attached so a tap reaches onMoreClick.
 */
package comment.holder

import android.content.Context
import android.view.View
import app.edu.core.base.adapter.BaseViewHolder
import app.ui.binding.ResourceCommentMoreItemBinding
import app.resource.comment.model.MoreCommentModel

class MoreReplyViewHolder(itemView: View) : BaseViewHolder<MoreCommentModel>(itemView) {

    val mBinding: ResourceCommentMoreItemBinding = ResourceCommentMoreItemBinding.bind(itemView)

    override fun onBindViewHolder(context: Context, t: MoreCommentModel, position: Int) {
        super.onBindViewHolder(context, t, position)

        mBinding.moreReplyText.visibility = View.VISIBLE
        mBinding.moreReplyText.text = "查看${t.count}条回复"

        // The click handler is created only when a listener exists; with none, setOnClickListener
        // is not called at all on this bind.
        t.listener?.let {
            mBinding.moreReplyText.setOnClickListener(MoreReplyClickListener(it, this, t!!))
        }
    }
}
