/*
 * Defines the callbacks a comment screen receives and the requests it can make of its presenter,
 * covering comments, replies, likes and collecting a resource.
 */
package app.resource.comment

import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView
import com.lorlanex.android.apps.ui.resource.comment.entity.ResourceComment

class CommentContract {
    /**
     * Each request ends in one succeeded or failed callback, except publishing a comment, whose
     * failures go to showError.
     */
    interface View2 : MvpView {
        fun onLikeSucceeded(resourceId: Long, resourceType: Int, like: Boolean)
        fun onReplySucceeded(commendId: Long, reply: ResourceComment?)
        fun onCommentSucceeded(reply: ResourceComment?)
        fun onCommentLikeSucceeded(comment: ResourceComment, like: Boolean)
        fun onCommentLikeFailed(comment: ResourceComment, like: Boolean)
        /**
         * Receives null when the request itself errors, so implementations need their own fallback
         * text.
         */
        fun showError(toast: String?)
        fun onCollectSucceeded(collect: Boolean)
        fun onLikeFailed(like: Boolean)
        fun onCollectFailed(collect: Boolean)
        fun onReplyFailed()
    }

    interface Presenter : MvpPresenter<View2> {
        fun publishComment(resourceId: Long, resourceType: Int, target: String)
        fun likeResource2(resourceId: Long, resourceType: Int, like: Boolean)
        fun replyComment(commentId: Long, content: String)
        fun likeComment(comment: ResourceComment, like: Boolean)
        fun collectResource2(resourceId: Long, resourceType: Int, collect: Boolean)
    }
}
