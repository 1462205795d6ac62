/*
 * Loads recommended articles of one channel page by page, up to a page cap, and delivers them
 * through the base class's list callback on the main thread. Each response is mapped to
 * right-small-image or middle-full-video items tagged with the caller's fromPage. Each
 * subscription is added to compositeDisposable, and pageIndex is the state shared between calls.
 * getData does nothing here, so requests start only through loadChannelRecommend.
 */
package app.home.index.presenter

import app.http.state.ListItem
import app.mvp.paging.PageListView
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter
import com.lorlanex.android.apps.api.response.HotArticleRes
import com.lorlanex.android.apps.ui.home.index.model.ArticleMiddleFullVideoModel
import com.lorlanex.android.apps.ui.home.index.model.ArticleRightSmallImgModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class ChannelRecommendPresenter<V: PageListView<ListItem>>(val categoryId: Int,
                                                           val intentExamIdsCallback: () -> List<Int>)
    : BaseGetPageDataPresenter<ListItem, V>() {

    var pageIndex = 1

    // 推荐文章最多请求到第10页
    fun loadChannelRecommend(refreshData: Boolean, channelId: Int, fromPage: String?) {

        if (refreshData) {
            pageIndex = 1
        }

        // After page 10 has loaded, pageIndex is 11. The next non-refresh call therefore delivers
        // an empty list with refreshData false and sends no request.
        if (pageIndex > 10) {
            handleCallBackWithDataList(ArrayList(), false)
            return
        }

        // The requested page is captured so that a late response can tell whether pageIndex has
        // moved on in the meantime.
        val requestedPage = pageIndex
        compositeDisposable.add(ApiFactory.getInstance().adminApi.searchChannelRecommend(channelId, intentExamIds = intentExamIdsCallback.invoke(), pageIndex = requestedPage)
            .flatMap(RecommendArticleMapper(fromPage))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dataList ->
                if (pageIndex == requestedPage) {
                    pageIndex ++
                }

                if (mvpView?.isActive() != true) {
                    return@subscribe
                }

                handleCallBackWithDataList(dataList, refreshData)
            }, { throwable ->
                if (mvpView?.isActive() != true) {
                    return@subscribe
                }

                mvpView.hideLoadingView()

                mvpView.showError(refreshData, throwable)
            }))
    }

    override fun getData(isShowLoadingDialog: Boolean, refreshData: Boolean) {

    }

    /**
     * Records of type 1 become ArticleRightSmallImgModel and records of type 2 become
     * ArticleMiddleFullVideoModel; any other type is dropped. A null fromPage is stored as an
     * empty string on each item.
     */
    class RecommendArticleMapper constructor(val fromPage: String?): Function<HotArticleRes, ObservableSource<out List<ListItem>>> {
        override fun apply(t: HotArticleRes): ObservableSource<out List<ListItem>> {
            val dataList = ArrayList<ListItem>()
            t.data?.records?.forEach { data ->
                if (data.type == 1) {
                    dataList.add(ArticleRightSmallImgModel(data).apply { this.fromPage = this@RecommendArticleMapper.fromPage ?: "" })
                } else if (data.type == 2) {
                    dataList.add(ArticleMiddleFullVideoModel(data).apply { this.fromPage = this@RecommendArticleMapper.fromPage ?: "" })
                }
            }
            return Observable.just(dataList)
        }
    }
}
