/*
 * Loads hot articles page by page for a paging list view. Each call requests the current page on
 * the io thread, maps the records to small-image items, and passes them to the base class's list
 * callback on the main thread. pageIndex is the only state kept between calls: a refresh resets it
 * to 1, and each successful response advances it. getData, the base class entry point, simply
 * forwards to loadChannelHot.
 */
package app.home.index.presenter

import app.http.state.ListItem
import app.mvp.paging.PageListView
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter
import com.lorlanex.android.apps.api.response.HotArticleRes
import com.lorlanex.android.apps.ui.home.index.model.IndexHotSmallImgModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class ChannelHotPresenter<V: PageListView<ListItem>>(val categoryId: Int,
                                                     val intentExamIdsCallback: () -> List<Int>)
    : BaseGetPageDataPresenter<ListItem, V>() {

    /**
     * Next page to request. It advances in the success callback before the isActive check, so it
     * moves on even when the view is gone.
     */
    var pageIndex = 1

    // 热点文章最多请求到第2页
    fun loadChannelHot(refreshData: Boolean) {

        if (refreshData) {
            pageIndex = 1
        }

        // With the cap at 2, a third call after pages 1 and 2 succeeded sees 3. It then delivers
        // an empty list with refreshData false and sends no request.
        if (pageIndex > 2) {
            handleCallBackWithDataList(ArrayList(), false)
            return
        }

        ApiFactory.getInstance().adminApi.searchChannelHot(
            intentExamIds = intentExamIdsCallback.invoke(), pageIndex = pageIndex)
            .flatMap(HotArticleMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dataList ->
                pageIndex++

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
            })
    }

    override fun getData(
        isShowLoadingDialog: Boolean,
        refreshData: Boolean
    ) {
        loadChannelHot(refreshData)
    }

    /**
     * Makes one small-image item per record; a null data or record list gives an empty list rather
     * than an error.
     */
    object HotArticleMapper: Function<HotArticleRes, ObservableSource<out List<ListItem>>> {
        override fun apply(t: HotArticleRes): ObservableSource<out List<ListItem>> {
            val dataList = ArrayList<ListItem>()
            t.data?.records?.forEach { data ->
                dataList.add(IndexHotSmallImgModel(data))
            }
            return Observable.just(dataList)
        }
    }
}
