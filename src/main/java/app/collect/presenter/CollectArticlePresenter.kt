/*
 * Loads a user's collected articles page by page and hands them to a paging view. getData forwards
 * to loadData, which requests the page numbered by pageIndex on an IO thread. CollectArticleMapper
 * turns the response into list items, which reach handleCallBackWithDataList on the main thread.
 * pageIndex is the only state kept between calls: a refresh resets it to 1, and each success with
 * an attached view advances it.
 */
package app.collect.presenter

import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter
import com.lorlanex.android.apps.api.response.CollectResourceResponse
import com.lorlanex.android.apps.ui.home.index.model.ArticleMiddleFullVideoModel
import com.lorlanex.android.apps.ui.home.index.model.ArticleRightSmallImgModel
import app.http.state.ListItem
import app.mvp.paging.PageListView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class CollectArticlePresenter<V : PageListView<ListItem>> : BaseGetPageDataPresenter<ListItem, V>() {

    /**
     * Number of the next page to request; starts at 1 and goes back to 1 on every refresh.
     */
    var pageIndex = 1

    override fun getData(isShowLoadingDialog: Boolean, refreshData: Boolean) {
        loadData(refreshData)
    }

    fun loadData(isRefresh: Boolean) {
        // A refresh restarts at page 1; otherwise the stored number is reused, so after two
        // successful loads a plain call asks for page 3.
        pageIndex = if(isRefresh) 1 else pageIndex
        ApiFactory.getInstance()
                .adminApi
                .getUserCollectArticleList(-1, pageIndex, 20,1)
                .flatMap(CollectArticleMapper)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe ({
                    val view = mvpView
                    if(view != null){
                        // The counter moves forward whenever a view is attached, even when that
                        // view is inactive and the data is not delivered.
                        pageIndex++
                        if(view!!.isActive) {
                            handleCallBackWithDataList(it, isRefresh)
                        }
                    }
                }) { throwable: Throwable? ->
                    val view = mvpView
                    // On failure only the loading indicator of an active view is hidden, and
                    // pageIndex stays put, so the same page is requested again next time.
                    if (view != null && view!!.isActive) {
                        view!!.hideLoadingView()
                    }
                }
    }

    /**
     * Converts a collect response into list items by article type, keeping the order of the
     * records.
     */
    private object CollectArticleMapper : Function<CollectResourceResponse, ObservableSource<out MutableList<ListItem>>> {

        override fun apply(response: CollectResourceResponse): ObservableSource<out MutableList<ListItem>> {
            val result = ArrayList<ListItem>()
            response?.let {
                val data = it.data
                data?.let {
                    val records = data.records
                    records?.let {
                        records.forEach {item ->
                            when(item?.resourceArticle?.type) {
                                1 -> {
                                    val model = ArticleRightSmallImgModel(item?.resourceArticle!!).let {
                                        // Each built model is tagged with the collection page as
                                        // the page it came from.
                                        it.fromPage = "我的收藏"
                                        it
                                    }
                                    result.add(model)
                                }
                                2 -> {
                                    val model = ArticleMiddleFullVideoModel(item?.resourceArticle!!).let {
                                        it.fromPage = "我的收藏"
                                        it
                                    }
                                    result.add(model)
                                } else -> {
                                }
                            }
                        }
                    }
                }
            }
            // A null response, data or record list yields an empty list rather than an error.
            return Observable.just(result)
        }
    }
}
