/*
 * Sends comment, reply, like and collect requests for a resource to the admin API and reports each
 * outcome to the attached view. Every request runs on the IO scheduler, delivers its result on the
 * Android main thread and is added to the composite disposable passed in, so disposing that
 * container cancels pending requests. Each observer reads mvpView fresh and drops the result when
 * no view is attached or it is not active. Unsuccessful responses are handled like network errors,
 * except when publishing, where the server's text is shown.
 */
package app.resource.comment

import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseMvpPresenter
import com.lorlanex.android.apps.api.response.AdminApiBaseRes
import com.lorlanex.android.apps.api.response.CommentResourceResponse
import com.lorlanex.android.apps.ui.resource.comment.entity.ResourceComment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * The composite disposable comes from the caller, which therefore controls when in-flight requests
 * are cancelled.
 */
open class CommentPresenter(compositeDisposable: CompositeDisposable) : BaseMvpPresenter<CommentContract.View2>(compositeDisposable), CommentContract.Presenter {

    /**
     * Posts commentContent on the given resource; on success the view gets the comment from the
     * response data, which may be null.
     */
    override fun publishComment(resourceId: Long, resourceType: Int, commentContent: String) {
        compositeDisposable.add(ApiFactory.getInstance().adminApi
                .commentResource(resourceId, resourceType, commentContent)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnSubscribe(CommentConsumer)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<CommentResourceResponse>() {
                    override fun onComplete() {
                    }

                    override fun onNext(t: CommentResourceResponse) {
                        val view = mvpView
                        // The check runs on the main thread after the response arrives, so a view
                        // that went away or became inactive during the request gets nothing.
                        if (view != null && view.isActive) {
                            if (t != null && t.isSuccessful) {
                                view.onCommentSucceeded(t.data)
                            } else {
                                // prefer the detailed error text, else the response message
                                val message = t?.data?.srcInfo?.takeIf { it.isNotEmpty() } ?: t?.message
                                // For example, a failed response whose srcInfo is empty or whose
                                // data is null shows t.message instead.
                                view.showError(message)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        val view = mvpView
                        if (view != null && view.isActive) {
                            // Transport or parsing errors carry no server text, so null is passed
                            // and the view must supply its own.
                            view.showError(null)
                        }
                    }
                }))
    }

    /**
     * Maps collect to 1 and uncollect to 0 for the API; the original flag is echoed back in both
     * callbacks so the view knows which change succeeded or failed.
     */
    override fun collectResource2(resourceId: Long, resourceType: Int, collect: Boolean) {
        compositeDisposable.add(ApiFactory.getInstance().adminApi
                .collectResource(if (collect) 1 else 0, resourceId, resourceType, 1)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnSubscribe(CollectConsumer)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<AdminApiBaseRes>() {

                    override fun onNext(t: AdminApiBaseRes) {
                        val view = mvpView
                        if (view != null && view.isActive) {
                            if (t != null && t.isSuccessful) {
                                view.onCollectSucceeded(collect)
                            } else {
                                view.onCollectFailed(collect)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        val view = mvpView
                        if (view != null && view.isActive) {
                            view.onCollectFailed(collect)
                        }
                    }

                    override fun onComplete() {}
                }))
    }

    /**
     * Replies to the comment with id commendId; that id is passed back on success so the view can
     * tell which comment the returned reply belongs to.
     */
    override fun replyComment(commendId: Long, commentContent: String) {
        compositeDisposable.add(ApiFactory.getInstance().adminApi
                .replayComment(commendId, commentContent)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnSubscribe(ReplyConsumer)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<CommentResourceResponse>() {
                    override fun onComplete() {
                    }

                    override fun onNext(t: CommentResourceResponse) {
                        val view = mvpView
                        if (view != null && view.isActive) {
                            if (t != null && t.isSuccessful) {
                                view.onReplySucceeded(commendId, t.data)
                            } else {
                                // Unsuccessful responses and transport errors both end in
                                // onReplyFailed with no detail, unlike publishComment.
                                view.onReplyFailed()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        val view = mvpView
                        if (view != null && view.isActive) {
                            view.onReplyFailed()
                        }
                    }
                }))
    }

    /**
     * Sends 1 to like and 0 to unlike; success echoes the resource id and type so the view can
     * match the update to the resource it shows.
     */
    override fun likeResource2(resourceId: Long, resourceType: Int, like: Boolean) {
        compositeDisposable.add(ApiFactory.getInstance().adminApi
                .likeResource(if (like) 1 else 0, resourceId, resourceType, 1)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnSubscribe(LikeConsumer)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<AdminApiBaseRes>() {
                    override fun onError(e: Throwable) {
                        val view = mvpView
                        if (view != null && view.isActive) {
                            view.onLikeFailed(like)
                        }
                    }

                    override fun onNext(t: AdminApiBaseRes) {
                        val view = mvpView
                        if (view != null && view.isActive) {
                            if (t != null && t.isSuccessful) {
                                view.onLikeSucceeded(resourceId, resourceType, like)
                            } else {
                                view.onLikeFailed(like)
                            }
                        }
                    }

                    override fun onComplete() {}
                }))
    }

    /**
     * Likes or unlikes one comment through the same like endpoint used for resources; the comment
     * object is handed back in both outcomes so the view can update that entry.
     */
    override fun likeComment(comment: ResourceComment, like: Boolean) {
        // 7 is the resource type used for comments
        compositeDisposable.add(ApiFactory.getInstance().adminApi
                .likeResource(if (like) 1 else 0, comment.id, 7, 1)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnSubscribe(CommentLikeConsumer)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<AdminApiBaseRes>() {

                    override fun onNext(t: AdminApiBaseRes) {
                        val view = mvpView
                        if (view != null && view.isActive) {
                            if (t != null && t.isSuccessful) {
                                view.onCommentLikeSucceeded(comment, like)
                            } else {
                                view.onCommentLikeFailed(comment, like)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        val view = mvpView
                        if (view != null && view.isActive) {
                            view.onCommentLikeFailed(comment, like)
                        }
                    }

                    override fun onComplete() {}
                }))
    }

    /**
     * Passed to doOnSubscribe for publish requests; accept does nothing, so subscribing has no
     * side effect beyond starting the call.
     */
    object CommentConsumer : Consumer<Disposable> {
        override fun accept(t: Disposable) {
        }
    }

    /**
     * Same no-op subscribe hook, used for collect requests.
     */
    object CollectConsumer : Consumer<Disposable> {
        override fun accept(t: Disposable) {
        }
    }

    object ReplyConsumer : Consumer<Disposable> {
        override fun accept(t: Disposable) {
        }
    }

    object LikeConsumer : Consumer<Disposable> {
        override fun accept(t: Disposable) {
        }
    }

    object CommentLikeConsumer : Consumer<Disposable> {
        override fun accept(t: Disposable) {
        }
    }
}
