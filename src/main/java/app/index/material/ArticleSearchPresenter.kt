/*
 * Loads one page of article search results for the stored keyword and hands them to the paging
 * base class. The caller sets the keyword with setKeyword and then calls getData. getData turns
 * the base class's from offset into a 1-based page number and calls searchArticle with the user's
 * category ids. On the main thread it then either passes the page's records to
 * handleCallBackWithDataList or reports the failure to the view. The view is touched only while
 * isActive() holds.
 */
package app.index.material

import android.content.Context
import app.analytics.UserInfoHelper
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter
import com.lorlanex.android.apps.api.response.SearchArticleResponse
import com.lorlanex.android.apps.ui.resource.article.entity.ArticleInfo
import app.mvp.paging.PageListView
import app.mvp.paging.PagingPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * desc   : 搜索文章列表Presenter
 */
class ArticleSearchPresenter<V : PageListView<ArticleInfo>>(val context: Context) : BaseGetPageDataPresenter<ArticleInfo, V>(), PagingPresenter<V> {

    /**
     * Search text for every request; it stays null until setKeyword is called.
     */
    private var keyword: String? = null

    fun setKeyword(keyword : String?) {
        this.keyword = keyword
    }

    override fun getData(isShowLoadingDialog: Boolean, isRefresh: Boolean) {
        // Pages are 1-based: from=20 and rowsCount=10 give page 3, while any from below rowsCount,
        // such as 5, stays on page 1.
        var pageIndex = 1
        if (from >= rowsCount) {
            pageIndex = (from / rowsCount) + 1
        }

        var productType = listOf<Int>()
        productType = productType.plus(1)

        var price = listOf<Int>()
        price = price.plus(0)

        // keyword!! throws if no non-null keyword was set before this call. The subscribeOn
        // nearest the source takes effect, so the request runs on io and callbacks arrive on the
        // main thread.
        ApiFactory.getInstance().adminApi
                .searchArticle(UserInfoHelper.getIntentCategoryIds(context),
                        null, null, 1, pageIndex, rowsCount,
                        productType, 1, price, keyword!!, null)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<SearchArticleResponse> {
                    override fun onSubscribe(d: Disposable) {
                        // Keeps the request in the presenter's shared compositeDisposable; the
                        // loading view appears only when requested and a view is attached.
                        compositeDisposable.add(d)
                        if (mvpView != null && isShowLoadingDialog) {
                            mvpView!!.showLoadingView()
                        }
                    }

                    override fun onNext(searchArticleResponse: SearchArticleResponse) {
                        if (isActive()) {
                            mvpView!!.hideLoadingView()

                            // Without pageArticleAll nothing is passed on, so the list keeps its
                            // current rows, though loading is still hidden.
                            if (searchArticleResponse!!.data?.pageArticleAll != null) {
                                handleCallBackWithDataList(searchArticleResponse.data!!.pageArticleAll!!.records,
                                        isRefresh)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (isActive()) {
                            mvpView!!.hideLoadingView()
                            // isRefresh is forwarded so the view knows whether the failed call was
                            // a refresh.
                            mvpView!!.showError(isRefresh, e)
                        }
                        if (mvpView != null) {
                        }
                    }

                    override fun onComplete() {

                    }

                })
    }
}
