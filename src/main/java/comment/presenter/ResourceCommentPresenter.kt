/*
 * Loads one page of top-level comments for resourceId in sortType order and hands them to the
 * paging base class. getData derives a 1-based page number from the from offset, runs the request
 * on an io thread and handles the reply on the main thread, adding the subscription to the shared
 * CompositeDisposable. Unlike ResourceChildCommentPresenter, it never shows a loading view, does
 * not check isSuccessful, and does not hide the loading view on error.
 */
package comment.presenter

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

open class ResourceCommentPresenter<V : PageListView<ResourceComment>> constructor(compositeDisposable: CompositeDisposable)
    : BaseGetPageDataPresenter<ResourceComment, V>(compositeDisposable), PagingPresenter<V> {

    /**
     * Both are read on each getData call and must be set first; sortType is passed to the API
     * unchanged.
     */
    var resourceId: Long = 0
    var sortType: Int = 0

    override fun getData(showLoading: Boolean, isRefresh: Boolean) {
        var pageNum = 1
        // Example: rowsCount 10 and from 30 give page 1 + 3 = 4; any from below rowsCount stays on
        // page 1.
        if (from >= rowsCount) {
            pageNum += from / rowsCount
        }
        ApiFactory.getInstance().adminApi
                .getResourceCommentList(pageNum, rowsCount, 1, resourceId, sortType)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CommentListResponse> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                        if (isActive()) {
                        }
                    }

                    override fun onNext(t: CommentListResponse) {
                        if (isActive()) {
                            mvpView?.hideLoadingView()
                            // Without data or records, no list callback reaches the view; the
                            // loading view is still hidden above.
                            t.data?.records?.let {
                                handleCallBackWithDataList(it, isRefresh, t.data!!.total)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (isActive()) {
                            mvpView?.showError(isRefresh, e)
                        }
                    }

                    override fun onComplete() {
                    }
                })
    }
}
