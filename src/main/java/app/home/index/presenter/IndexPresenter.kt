/*
 * Builds the home screen's list data and passes it to the view. getData picks between two paths: a
 * first refresh zips the banner and channel-classify requests into one list for showRecommendList,
 * and later calls load banners and one page of questions for the current channel. The question
 * loaders share pageIndex, which is reset on refresh and advanced only when a page arrives for the
 * page that was requested. Results reach the view only while it is active, and every subscription
 * goes into compositeDisposable.
 */
package app.home.index.presenter

import app.http.state.ListItem
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter
import com.lorlanex.android.apps.api.response.BannersRes
import com.lorlanex.android.apps.api.response.IndexMaterialClassifyRes
import com.lorlanex.android.apps.api.response.QuestionSearchChannelResponse
import com.lorlanex.android.apps.api.response.SearchFlashQuestionResponse
import com.lorlanex.android.apps.ui.home.index.model.IndexQuestionAndAnswerClassifyModel
import com.lorlanex.android.apps.ui.home.index.model.IndexRecommendBannerModel
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

/**
 * 首页Presenter
 */
class IndexPresenter<V : IndexBannerContract.IndexBannerView>(val intentExamIdsCallback: () -> List<Int>?) :
        BaseGetPageDataPresenter<ListItem, V>() {

    //页码
    var pageIndex = 1
    //频道ID 问答
    var channelId: Int? = null

    /**
     * A refresh with a channelId already set takes the else branch, so it reloads banners and
     * questions but not the channel list. A call that is not a refresh, made before any channel is
     * set, requests questions with a null channel.
     */
    override fun getData(isShowLoadingDialog: Boolean, refreshData: Boolean) {
        //刷新并且科目ID为空，表示请求首页数据
        if (refreshData && channelId == null) {
            // Only this path produces the combined banner and channel items.
            loadHomeData()
        } else {//切换科目数据
            loadBanners()
            //刷新问答
            loadQuestions(channelId, refreshData)
        }
    }

    /**
     * 加载首页数据
     */
    private fun loadHomeData() {
        // Both requests below swap errors for empty lists, so zip still emits when one of them
        // fails. For example, if only the banner request fails, the list holds just the channel
        // item.
        val bannerObservable = requestBanners()

        val channelObservable = requestClassify()
        //同时请求banner和问答科目数据
        val homeObservable = Observable.zip<List<BannersRes.Data>, List<IndexMaterialClassifyRes.Channel>, List<ListItem>>(
                bannerObservable,
                channelObservable,
                BiFunction { banners, channels -> buildItems(banners, channels) })

        //处理数据
        val disposable = homeObservable
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ items ->
                    if (mvpView != null && mvpView!!.isActive) {
                        //显示推荐数据
                        mvpView?.showRecommendList(items)
                    }
                }, { throwable ->
                    if (mvpView != null && mvpView!!.isActive) {
                        // Hides the loading view before the error is shown, because the success
                        // path never reaches showError.
                        mvpView!!.hideLoadingView()
                        mvpView?.showError(true, throwable)
                    }
                })
        // Kept with the presenter's other subscriptions so they can be disposed together.
        compositeDisposable.add(disposable)
    }

    /**
     * 加载闪光问题
     */
    fun loadFlashQuestions(refreshData: Boolean) {
        // A refresh starts paging again from the first page.
        if (refreshData) {
            pageIndex = 1
        }

        // Captured so the success handler can tell whether a refresh changed pageIndex while this
        // request was running.
        val requestedPage = pageIndex
        val disposable = ApiFactory.getInstance().adminApi.searchFlashQuestion(pageIndex = requestedPage,
                relatedExamIds = intentExamIdsCallback())
                .flatMap(SearchFlashQuestionMapper)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ questionAndAnswerList ->

                    if (mvpView != null && mvpView!!.isActive) {
                        // pageIndex is shared with loadQuestions, so mixing both loaders continues
                        // one counter rather than paging each list separately. A page that
                        // arrives after a refresh restarted paging does not advance it.
                        if (pageIndex == requestedPage) {
                            pageIndex++
                        }
                        // Unlike loadQuestions, this loader has no page cap.
                        handleCallBackWithDataList(questionAndAnswerList?.toMutableList<ListItem>(), false)
                    }

                }, { throwable ->
                    if (mvpView != null && mvpView!!.isActive) {
                        mvpView!!.hideLoadingView()
                        mvpView?.showError(true, throwable)
                    }
                })
        compositeDisposable.add(disposable)
    }

    /**
     * Turns each record into a QuestionAndAnswerModel via setDataWithAnswerDelHtmlTag, keeping
     * server order.
     */
    private object SearchFlashQuestionMapper : Function<SearchFlashQuestionResponse, ObservableSource<out List<QuestionAndAnswerModel>>> {
        override fun apply(response: SearchFlashQuestionResponse): ObservableSource<out List<QuestionAndAnswerModel>> {
            // A missing response body or missing records both produce an empty list rather than an
            // error.
            return if (response != null && response.data != null) {
                val modelList = ArrayList<QuestionAndAnswerModel>()
                response.data?.records?.forEach {
                    val checkedQuestionAndAnswerModel = QuestionAndAnswerModel()
                    checkedQuestionAndAnswerModel.setDataWithAnswerDelHtmlTag(it)
                    modelList.add(checkedQuestionAndAnswerModel)
                }
                Observable.just(modelList)
            } else
                Observable.just(ArrayList())
        }
    }

    /**
     * 加载问答问题
     */
    fun loadQuestions(channelId: Int?, refreshData: Boolean) {
        if (refreshData) {
            pageIndex = 1
        }
        // Caps question paging at two pages. After pages 1 and 2 succeed, pageIndex is 3, so each
        // later call that is not a refresh hands an empty list to the view and sends no request.
        if (this.pageIndex > 2) {
            handleCallBackWithDataList(ArrayList(), false)
            return
        }

        // Stored only after the cap check, so a capped call does not change the channel. getData
        // reuses this value on later calls.
        this.channelId = channelId

        // Same snapshot as in loadFlashQuestions, because both loaders advance the same counter.
        val requestedPage = pageIndex
        val disposable = ApiFactory.getInstance().adminApi.searchQuestion(channelId,
                intentExamIdsCallback(),
                pageIndex = requestedPage)
                .flatMap(QuestionSearchMapper)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ dataList ->
                    if (mvpView != null && mvpView!!.isActive) {
                        // The page advances only when the request succeeded and the view is still
                        // active, so a failed or dropped result requests the same page again next
                        // time. A page that arrives after a refresh restarted paging does not
                        // advance it.
                        if (pageIndex == requestedPage) {
                            pageIndex++
                        }
                        // A null list is passed through as null, while an empty result arrives as
                        // an empty list from QuestionSearchMapper.
                        handleCallBackWithDataList(dataList?.toMutableList<ListItem>(), false)
                    }
                }, { throwable ->
                    if (mvpView != null && mvpView!!.isActive) {
                        mvpView!!.hideLoadingView()
                        mvpView?.showError(true, throwable)
                    }
                })
        compositeDisposable.add(disposable)
    }

    private object QuestionSearchMapper : Function<QuestionSearchChannelResponse, ObservableSource<out List<QuestionAndAnswerModel>>> {
        override fun apply(searchQuestionAndAnswerRes: QuestionSearchChannelResponse): ObservableSource<out List<QuestionAndAnswerModel>> {

            // The data check is repeated inside, so a response whose records are null still yields
            // an empty list.
            return if (searchQuestionAndAnswerRes != null && searchQuestionAndAnswerRes.data != null) {
                val modelList = ArrayList<QuestionAndAnswerModel>()
                if (searchQuestionAndAnswerRes.data != null && searchQuestionAndAnswerRes.data!!.records != null) {
                    val dataList = searchQuestionAndAnswerRes.data!!.records!!.toMutableList()
                    for (data in dataList) {
                        val checkedQuestionAndAnswerModel = QuestionAndAnswerModel()
                        checkedQuestionAndAnswerModel.setDataWithAnswerDelHtmlTag(data)
                        modelList.add(checkedQuestionAndAnswerModel)
                    }
                }

                Observable.just(modelList)
            } else
                Observable.just(ArrayList())
        }
    }

    /**
     * 请求问答科目数据
     */
    private fun requestClassify(): Observable<List<IndexMaterialClassifyRes.Channel>> {
        // The count of 50 is a request parameter. The error fallback comes before subscribeOn, so
        // it applies to failures on the io thread.
        return ApiFactory.getInstance().adminApi.searchMaterialClassify(count = 50)
                .flatMap(ClassifyDataMapper)
                .onErrorResumeNext(ClassifyErrorMapper)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    private object ClassifyDataMapper : Function<IndexMaterialClassifyRes, ObservableSource<out List<IndexMaterialClassifyRes.Channel>>> {
        override fun apply(IndexMaterialClassifyRes: IndexMaterialClassifyRes): ObservableSource<out List<IndexMaterialClassifyRes.Channel>> {
            // A null response or null data both give an empty channel list.
            if (IndexMaterialClassifyRes?.data != null) {
                val data = IndexMaterialClassifyRes.data
                val channels = data?.toMutableList()

                if (channels != null && channels.size > 0) {
                    // Marks only the first channel as selected, on the channel object itself. With
                    // three channels, index 0 gets isSelect = true and the other two keep their
                    // values.
                    channels[0].isSelect = true
                }
                return Observable.just(channels ?: ArrayList())
            } else
                return Observable.just(ArrayList())
        }
    }

    /**
     * Replaces any failure with an empty list, so a failed classify request never fails the home
     * zip.
     */
    private object ClassifyErrorMapper : Function<Throwable, ObservableSource<out List<IndexMaterialClassifyRes.Channel>>> {

        override fun apply(throwable: Throwable): ObservableSource<out List<IndexMaterialClassifyRes.Channel>> {
            return Observable.just(ArrayList())
        }
    }

    /**
     * 加载banner
     */
    private fun loadBanners() {
        // Used on the channel-switch path, where banners are shown on their own rather than as a
        // list item.
        val disposable = requestBanners()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ banners ->
                    if (mvpView != null && mvpView!!.isActive) {
                        // An empty result, including a failed request mapped to an empty list by
                        // BannersErrorMapper, shows no banner and leaves the current one in place.
                        if (banners != null && banners.size > 0) {
                            val bannerModel = IndexRecommendBannerModel(banners)
                            mvpView?.showBanner(bannerModel)
                        }
                    }
                }, { throwable ->
                    if (mvpView != null && mvpView!!.isActive) {
                        mvpView!!.hideLoadingView()
                        mvpView?.showError(true, throwable)
                    }
                })
        compositeDisposable.add(disposable)
    }

    /**
     * 请求banners 数据
     */
    private fun requestBanners(): Observable<List<BannersRes.Data>> {
        // Errors are replaced with an empty list before subscribeOn, so both callers get a list in
        // place of a failure.
        return ApiFactory.getInstance().adminApi.bannersList(2)
                .flatMap(BannersDataMapper)
                .onErrorResumeNext(BannersErrorMapper)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    private object BannersDataMapper : Function<BannersRes, ObservableSource<out List<BannersRes.Data>>> {
        override fun apply(bannersRes: BannersRes): ObservableSource<out List<BannersRes.Data>> {
            return if (bannersRes != null && bannersRes.data != null) {
                // The response data is copied into a new mutable list, and a null result becomes
                // an empty list.
                Observable.just(bannersRes.data?.toMutableList() ?: ArrayList())
            } else {
                Observable.just(ArrayList())
            }
        }
    }

    /**
     * Lets banner failures degrade to "no banner" on both the home and channel-switch paths.
     */
    private object BannersErrorMapper : Function<Throwable, ObservableSource<out List<BannersRes.Data>>> {

        override fun apply(throwable: Throwable): ObservableSource<out List<BannersRes.Data>> {
            return Observable.just(ArrayList<BannersRes.Data>())
        }
    }

    /**
     * Builds at most two items, banner first and then the channel classify model. If both inputs
     * are empty, it returns an empty list and showRecommendList still receives it.
     */
    private fun buildItems(banners: List<BannersRes.Data>?, channels: List<IndexMaterialClassifyRes.Channel>?): List<ListItem> {

        val items: MutableList<ListItem> = mutableListOf()

        if (banners != null && !banners.isEmpty()) {
            val bannerModel = IndexRecommendBannerModel(banners)
            // Set only on this home path. The banner model built in loadBanners does not set it.
            bannerModel.isNeedRender = true
            items.add(bannerModel)
        }

        // The channels passed in already have the first one marked selected by ClassifyDataMapper.
        if (channels != null && !channels.isEmpty()) {
            val model = IndexQuestionAndAnswerClassifyModel()
            model.channels = channels
            items.add(model)
        }


        return items
    }
}
