/*
 * Loads the home recommend feed for a paging view. A refresh runs the banner, flash and first-page
 * article requests in parallel on the io scheduler. It zips their results into one list ordered
 * banners, flash, articles and delivers that list on the main thread. Later calls fetch one
 * article page at a time, up to page 10. pageIndex and refreshGeneration are shared by both paths,
 * so a refresh restarts paging and discards page results requested before it.
 */
package app.home.index.presenter

import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import app.http.state.ListItem
import app.mvp.paging.PageListView
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter
import com.lorlanex.android.apps.api.response.BannersRes
import com.lorlanex.android.apps.ui.home.index.model.IndexRecommendBannerModel
import com.lorlanex.android.apps.ui.home.index.model.IndexRecommendFlashModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class IndexRecommendPresenter<T : PageListView<ListItem>> constructor(val intentExamId: Int,
                                                                      val intentExamIdsCallback:() -> MutableList<Int>,
                                                                      private val simpleDiskLruCache: SimpleDiskLruCache) : BaseGetPageDataPresenter<ListItem, T>() {

    /**
     * Next article page to request. A refresh resets it to 1, and it advances only after a
     * successful response, so a failed page is requested again on the next call.
     */
    var pageIndex = 1

    private var refreshGeneration = 0

    fun loadRecommendPage() {
        // at most 10 pages are loaded
        if (pageIndex > 10) {
            // Past page 10 no request is made and the view receives an empty list with the same
            // false flag as normal page loads; for example, pageIndex 11 stops here.
            handleCallBackWithDataList(ArrayList(), false)
            return
        }

        // Captured at request time. If a refresh runs while this request is in flight, the counter
        // no longer matches, and the success handler drops the stale page without appending it or
        // advancing pageIndex.
        val generation = refreshGeneration
        compositeDisposable.add(ApiFactory.getInstance().adminApi
                .searchChannelRecommend(intentExamIds = intentExamIdsCallback.invoke(), pageIndex = pageIndex)
                .flatMap(HotArticleModelMapper)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<ListItem>> {
                    if (generation != refreshGeneration) return@Consumer
                    pageIndex++
                    mvpView?.let { view ->
                        if (view.isActive) {
                            handleCallBackWithDataList(it, false)
                        }
                    }
                }, Consumer<Throwable> {
                    // Page errors only hide the loading view; no error is shown and pageIndex is
                    // left unchanged.
                    mvpView?.let { view ->
                        if (view.isActive) {
                            view.hideLoadingView()
                        }
                    }
                }))
    }

    override fun getData(isShowLoadingDialog: Boolean, refreshData: Boolean) {
        if (refreshData) {
            loadAllRecommend()
        } else {
            loadRecommendPage()
        }

    }

    override fun getRefreshDataList() {
        super.getRefreshDataList()
    }

    /**
     * 加载所有接口
     */
    fun loadAllRecommend() {

        // Each section source recovers with an empty fallback, so one failed request still lets
        // the zip emit, with only that section missing.
        val bannersSingle = ApiFactory.getInstance().adminApi
                .bannersList()
                .flatMap(BannersMapper)
                .onErrorResumeNext(EmptyBannersOnError)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

        val flashSingle = ApiFactory.getInstance().adminApi
                .findFlash(count = 3, intentExamIds = intentExamIdsCallback.invoke())
                .flatMap(FlashMapper)
                .onErrorResumeNext(EmptyFlashOnError)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

        // Bumped before the new first page is requested, so any page load still in flight is
        // ignored. The article request below is built with pageIndex 1.
        refreshGeneration++
        pageIndex = 1
        val combinedSingle = Observable.zip(bannersSingle,
                flashSingle,
                ApiFactory.getInstance().adminApi
                        .searchChannelRecommend(-1, intentExamIds = intentExamIdsCallback.invoke(), pageIndex = pageIndex)
                        .flatMap(RecommendArticleModelMapper)
                        .onErrorResumeNext(EmptyArticleListOnError)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()),
                { banners, flash, recommends ->
                    buildRecommendList(banners, flash, recommends)
                })

        compositeDisposable.add(combinedSingle.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<ListItem>> {
                    // After the first page succeeds pageIndex becomes 2, so the next
                    // loadRecommendPage call continues with page 2.
                    pageIndex++
                    mvpView?.let { view ->
                        if (view.isActive) {
                            handleCallBackWithDataList(it, true)
                        }
                    }
                }, Consumer<Throwable> {
                    mvpView?.let { view ->
                        if (view.isActive) {
                            // Because each source recovers to an empty value, this path is reached
                            // when the combination itself fails, not when a single request fails.
                            view.hideLoadingView()
                            view.showError(true, it)
                        }
                    }
                }))
    }

    /**
     * Banners become a single banner model only when the list is non-empty, and flash is added
     * only when its data has entries; all articles follow. For example, 2 banners, an empty flash
     * and 5 articles give 6 items, with the banner model first.
     */
    private fun buildRecommendList(banners: MutableList<BannersRes.Data>,
                                   flash: IndexRecommendFlashModel,
                                   recommends: MutableList<ListItem>): MutableList<ListItem> {
        val mutableList = mutableListOf<ListItem>()
        if (banners.isNotEmpty()) {
            val bannerModel = IndexRecommendBannerModel(banners)
            bannerModel.isNeedRender = true
            mutableList.add(bannerModel)
        }

        if ((flash.data?.size ?: 0) > 0) {
            mutableList.add(flash)
        }

        mutableList.addAll(recommends)
        return mutableList
    }


}
