/*
 * Resizes the avatar for replies shown under a parent comment, keeping every other binding step of
 * ResourceCommentViewHolder and replacing only the avatar-layout hook that its onBindViewHolder
 * calls.
 */
package comment.holder

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorlanex.android.apps.ui.resource.comment.entity.ResourceComment
import com.lorlanex.android.platform.utils.DisplayUtils

class ChildCommentViewHolder(context: Context, itemView: View) : ResourceCommentViewHolder(context, itemView) {

    override fun updateAvatarLayout(context: Context, comment: ResourceComment) {
        val lp = mBinding.avatarImage.layoutParams as ConstraintLayout.LayoutParams
        // Unlike the base holder, the left margin is zeroed in both branches, so only the size
        // changes: a 28dp square when commentId > 0, else 32dp.
        lp.leftMargin = 0
        if (comment.commentId > 0) {
            lp.width = DisplayUtils.dip2px(context, 28f)
            lp.height = lp.width
        } else {
            lp.width = DisplayUtils.dip2px(context, 32f)
            lp.height = lp.width
        }
    }
}
