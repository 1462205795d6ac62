/*
 * Loads one page of child comments under parentCommentId and feeds them to the paging base class.
 * getData turns the base's from offset into a 1-based page number, calls the child-comment API on
 * an io thread and handles the reply on the main thread. While the view is active, it shows and
 * hides the loading view, reports failures, or passes the records and their total to
 * handleCallBackWithDataList. parentCommentId must be set before getData, since its default is 0.
 */
package comment.presenter

import app.account.error.ApiException
import app.mvp.paging.PageListView
import app.mvp.paging.PagingPresenter
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter
import com.lorlanex.android.apps.api.response.CommentListResponse
import com.lorlanex.android.apps.ui.resource.comment.entity.ResourceComment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

open class ResourceChildCommentPresenter<V : PageListView<ResourceComment>> constructor(compositeDisposable: CompositeDisposable)
    : BaseGetPageDataPresenter<ResourceComment, V>(compositeDisposable), PagingPresenter<V> {

    var parentCommentId: Long = 0

    override fun getData(showLoading: Boolean, isRefresh: Boolean) {
        // Page from offset: with rowsCount 20, from 0 or 19 gives page 1, from 20 gives 2, and
        // from 45 gives 1 + 2 = 3.
        var pageNum = 1
        if (from >= rowsCount) {
            pageNum += from / rowsCount
        }
        // In RxJava the subscribeOn nearest the source wins, so the request runs on
        // Schedulers.io(), and observeOn moves the callbacks to the main thread.
        ApiFactory.getInstance().adminApi
                .getCommentChildCommentList(pageNum, rowsCount, 1, parentCommentId)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CommentListResponse> {
                    // Adding the disposable to the shared CompositeDisposable lets clearing it
                    // cancel this request; the loading view appears only when showLoading is set
                    // and the view is active.
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                        if (isActive() && showLoading) {
                            mvpView?.showLoadingView()
                        }
                    }

                    override fun onNext(t: CommentListResponse) {
                        if (isActive()) {
                            mvpView?.hideLoadingView()
                            // A response that arrives but reports failure becomes an ApiException
                            // with the server message and is shown as an error for this refresh or
                            // load-more.
                            if (!t.isSuccessful) {
                                mvpView?.showError(isRefresh, ApiException(t.message))
                            } else {
                                // Missing data or records means the view gets no list callback;
                                // only the loading view is hidden.
                                t.data?.records?.let {
                                    handleCallBackWithDataList(it, isRefresh, t.data!!.total)
                                }
                            }
                        }
                    }

                    // Stream errors hide the loading view and are passed on with the same
                    // isRefresh flag that started the request.
                    override fun onError(e: Throwable) {
                        if (isActive()) {
                            mvpView?.hideLoadingView()
                            mvpView?.showError(isRefresh, e)
                        }
                    }

                    override fun onComplete() {
                    }
                })
    }
}
