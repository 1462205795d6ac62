/*
 * Binds the header row that shows a reply total by writing the model's count into a fixed text
 * template; it attaches no listeners and reads nothing else from the model.
 */
package comment.holder

import android.content.Context
import android.view.View
import app.edu.core.base.adapter.BaseViewHolder
import app.ui.binding.CommentReplyCountBinding
import app.resource.comment.model.ReplyCountModel

class ReplyCountViewHolder(itemView: View) : BaseViewHolder<ReplyCountModel>(itemView) {

    val mBinding: CommentReplyCountBinding = CommentReplyCountBinding.bind(itemView)

    override fun onBindViewHolder(context: Context, itemModel: ReplyCountModel, position: Int) {
        super.onBindViewHolder(context, itemModel, position)

        mBinding.replyCountText.text = "回复${itemModel.count}"
    }
}
