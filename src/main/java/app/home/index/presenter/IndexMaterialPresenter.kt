/*
 * Presents a paged material list for the home screen: it fetches channels or labels together with
 * the first material page, loads further pages, refreshes download progress for shown items, and
 * starts or resumes material downloads. Every list fetch goes through queryMaterials, which builds
 * the request from the shared page counter and turns response records into download-aware beans.
 * refreshMaterials and loadClassifyChannels zip that query with a channel or label request shaped
 * by the mapper objects, while loadMaterialPage uses it alone. Network and download-manager work
 * is subscribed on the IO scheduler and results are delivered on the Android main thread. A reset
 * load puts page back to 1, and successful loads move it forward so the next non-reset load
 * fetches the following page.
 */
package app.home.index.presenter

import android.annotation.SuppressLint
import android.content.Context
import app.analytics.StoragePaths
import app.analytics.UserInfoHelper
import app.download.state.BaseDownloadItem
import app.http.state.ListItem
import app.index.material.entity.IndexMaterial
import app.mvp.paging.BasePresenter
import com.garledor.android.download.MyDownloadInfo
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.response.IndexMaterialClassifyRes
import com.lorlanex.android.apps.api.response.IndexMaterialLabelRes
import com.lorlanex.android.apps.api.response.IndexMaterialListRes
import com.lorlanex.android.apps.ui.home.index.model.EmptyItemModel
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialClassifyModel
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialDownloadBean
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialItemModel
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialModel
import com.garledor.android.download.DownloadManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList

/**
 * context is used only to find the material cache directory, intentExamIdsCallback is invoked on
 * every query to supply exam ids, and downloadManager is used to look up, start and resume tasks
 * and is also handed to each bean.
 */
class IndexMaterialPresenter<V : MaterialContract.MaterialView>(
        private val context: Context?,
        val examType: Int,
        val intentExamIdsCallback: () -> List<Int>?,
        private val downloadManager: DownloadManager) : BasePresenter<V>(), MaterialContract.MaterialPresenter<V> {

    /**
     * One-based page number shared by all loaders: queryMaterials resets and reads it, and the
     * success handlers advance it.
     */
    var page = 1

    /**
     * Zips the channel request with a reset first-page material query; zip waits for both, so a
     * failure in either goes to the error consumer and neither list is shown.
     */
    override fun refreshMaterials() {
        // The channel response is observed on the main thread before ClassifyAllMapper, so the
        // mapper runs there; the first subscribeOn(io) decides where the request is subscribed.
        Observable.zip(ApiFactory.getInstance().adminApi
                .searchMaterialClassifyV2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(ClassifyAllMapper)
                .subscribeOn(Schedulers.io()),
                queryMaterials(null, null),
                BiFunction<List<IndexMaterialClassifyRes.Channel>, List<IndexMaterialDownloadBean>, IndexMaterialModel> { list: List<IndexMaterialClassifyRes.Channel>, list2: List<IndexMaterialDownloadBean>? ->
                    buildClassifyModel(list, list2)
                }
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer { abcModel: IndexMaterialModel? ->
                            if (mvpView?.isActive == true) {
                                mvpView?.hideLoadingView()
                                val modelList = ArrayList<ListItem>()
                                abcModel?.materialList?.forEach {
                                    modelList.add(IndexMaterialItemModel(it))
                                }
                                // An empty result still shows one EmptyItemModel, so the list
                                // shows an empty state instead of nothing.
                                if (modelList.isEmpty()) {
                                    modelList.add(EmptyItemModel())
                                }
                                val indexMaterialClassifyModel = abcModel?.indexMaterialClassifyModel
                                        ?: IndexMaterialClassifyModel()
                                // The reset query fetched page 1, so this moves the counter to 2
                                // for the next loadMaterialPage call with reset false.
                                page++
                                mvpView?.showChannels(abcModel?.indexMaterialClassifyModel?.classifyList)
                                mvpView?.showMoreList(modelList, true)
                            }

                        },
                        Consumer { er ->
                            if (mvpView?.isActive == true) {
                                mvpView?.hideLoadingView()
                                // Errors from either zipped request are reported through
                                // showDownloadError.
                                mvpView?.showDownloadError(er)
                            }
                        }
                )
    }

    /**
     * Wraps the zip results in a fresh IndexMaterialModel; only the channel list and materials are
     * set, and labelList is left untouched.
     */
    private fun buildClassifyModel(
            map: List<IndexMaterialClassifyRes.Channel>,
            list: List<IndexMaterialDownloadBean>?): IndexMaterialModel {
        val model = IndexMaterialModel()
        model.indexMaterialClassifyModel.classifyList = map
        model.materialList = list
        return model
    }

    /**
     * Label counterpart of buildClassifyModel; classifyList is left untouched.
     */
    private fun buildLabelModel(
            map: List<IndexMaterialLabelRes.Label>,
            list: List<IndexMaterialDownloadBean>?): IndexMaterialModel {
        val model = IndexMaterialModel()
        model.indexMaterialClassifyModel.labelList = map
        model.materialList = list
        return model
    }

    /**
     * Builds one page request from the given channel and label filters and maps its records to
     * IndexMaterialDownloadBean objects, emitting a single list.
     */
    fun queryMaterials(
            channelId: Int?,
            labelId: Int?,
            reset: Boolean = true
    ): Observable<List<IndexMaterialDownloadBean>> {
        // The reset happens at call time, before the request is built, so the page argument below
        // is already 1.
        if (reset) {
            page = 1
        }
        // All arguments, page included, are read now, when the Observable is assembled, not when
        // it is subscribed; a single id becomes a one-element array and a null id stays null.
        return ApiFactory.getInstance().adminApi.searchMaterial(
                null,
                channelId?.let { arrayOf(it) },
                intentExamIdsCallback(),
                page,
                labelId?.let { arrayOf(it) })
                .flatMap { _materialRes: IndexMaterialListRes? ->
                    val _materialList = ArrayList<IndexMaterialDownloadBean>()
                    // A null response, null data or no records produce an empty list instead of an
                    // error.
                    if (_materialRes?.data?.records?.isNotEmpty() == true) {
                        _materialRes.data?.records?.forEach {
                            val indexMaterial = IndexMaterial()
                            // Each material is stamped with the user id of the current session.
                            indexMaterial.userId = UserInfoHelper.getUserId()
                            indexMaterial.materialId = it.id
                            indexMaterial.categoryId = it.categoryId
                            indexMaterial.categoryName = it.categoryName
                            indexMaterial.channelIds = it.channelIds
                            indexMaterial.content = it.content
                            indexMaterial.createDate = it.createDate
                            indexMaterial.fileName = it.fileName
                            indexMaterial.fileSize = it.fileSize
                            indexMaterial.fileSuffix = it.fileSuffix
                            indexMaterial.fileUrl = it.fileUrl
                            val mlabels = ArrayList<IndexMaterial.Label>()
                            it.labels?.forEach { labels ->
                                mlabels.add(IndexMaterial.Label(labels?.id, labels?.name))

                            }
                            // Labels are copied as id/name pairs; a null label entry still yields
                            // a Label whose fields are null.
                            indexMaterial.labels = mlabels
                            indexMaterial.parentCategoryId = it.parentCategoryId
                            indexMaterial.pubCode = it.pubCode
                            indexMaterial.publishStatus = it.publishStatus
                            indexMaterial.publishTime = it.publishTime
                            // statData stays unset when the record has none.
                            it.statData?.let { sdata ->
                                val data = IndexMaterial.StatData(
                                        agreeCount = sdata.agreeCount,
                                        collectCount = sdata.collectCount,
                                        commentCount = sdata.commentCount,
                                        downloadCount = sdata.downloadCount,
                                        forwardCount = sdata.forwardCount,
                                        heatNum = sdata.heatNum,
                                        lookCount = sdata.lookCount,
                                        recommendNum = sdata.recommendNum)
                                indexMaterial.statData = data
                            }

                            indexMaterial.title = it.title
                            indexMaterial.type = it.type
                            indexMaterial.weight = it.weight
                            // Download state is attached only when the user has a passport,
                            // matched by file URL; otherwise the bean carries no download info.
                            val mdbIndexMaterialBean = IndexMaterialDownloadBean(indexMaterial, downloadManager)
                            if (UserInfoHelper.hasPassport()) {
                                //设置下载状态
                                val downloadInfo: MyDownloadInfo? = downloadManager.getDownloadInfoByUrl(indexMaterial.fileUrlOrEmpty)
                                // The material gets the task id, or null when no task exists for
                                // that URL.
                                mdbIndexMaterialBean.mDBIndexMaterialBean?.downloadId = downloadInfo?.id
                                mdbIndexMaterialBean.downloadInfo = downloadInfo
                            }
                            _materialList.add(mdbIndexMaterialBean)
                        }
                    }
                    // Wraps the finished list as one emission, so each response yields exactly one
                    // list.
                    Observable.just<List<IndexMaterialDownloadBean>>(_materialList)
                }
                .subscribeOn(Schedulers.io())
    }

    override fun loadMaterialPage(channelId: Int?, labelId: Int?, reset: Boolean) {
        val materials = queryMaterials(channelId, labelId, reset)
        // Read after queryMaterials, so a reset has already set it to 1. For example, a reset load
        // requests page 1 and moves page to 2; if another reset runs before a stale page-3
        // response lands, page is 1 and that response leaves it alone.
        val requestedPage = page
        materials
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer { models ->
                    mvpView?.apply {
                        // The page advances on every success that finds a view attached, so a
                        // later non-reset call asks for the next page. A page that arrives after a
                        // reset restarted paging does not advance it.
                        if (page == requestedPage) {
                            page++
                        }
                        // The page check above runs whenever a view is attached; only the UI
                        // update below requires isActive.
                        if (isActive) {
                            hideLoadingView()
                            val modelList = ArrayList<ListItem>()
                            models?.forEach {
                                modelList.add(IndexMaterialItemModel(it))
                            }
                            // Only a reset load shows the empty placeholder; an empty later page
                            // adds nothing to what is already shown.
                            if (reset && modelList.isEmpty()) {
                                modelList.add(EmptyItemModel())
                            }
                            // reset is passed through to showRecommendList unchanged.
                            showRecommendList(modelList, reset)
                        }
                    }
                },
                Consumer { er ->
                    if (mvpView?.isActive == true) {
                        mvpView?.hideLoadingView()
                        // Paging errors go to showMoreError and leave page unchanged.
                        mvpView?.showMoreError(er)
                    }
                })

    }

    /**
     * Same zip as refreshMaterials but with the labels of one channel, and the material query
     * filtered by that channel with page reset to 1.
     */
    override fun loadClassifyChannels(channelId: Int?) {
        // A null channelId is sent to the label request as -1, while the material query gets no
        // channel filter.
        Observable.zip(ApiFactory.getInstance()
                .adminApi
                .searchMaterialLabelsV2(1, channelId ?: -1)
                .flatMap(LabelAllMapper)
                .doOnNext(LabelListConsumer)
                .subscribeOn(Schedulers.io()),
                queryMaterials(channelId, null),
                BiFunction<List<IndexMaterialLabelRes.Label>, List<IndexMaterialDownloadBean>, IndexMaterialModel> { list1: List<IndexMaterialLabelRes.Label>, list2: List<IndexMaterialDownloadBean>? ->
                    buildLabelModel(list1, list2)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer { abcModel: IndexMaterialModel? ->
                            if (mvpView?.isActive == true) {
                                mvpView?.hideLoadingView()
                                val modelList = ArrayList<ListItem>()
                                abcModel?.materialList?.forEach {
                                    modelList.add(IndexMaterialItemModel(it))
                                }
                                if (modelList.isEmpty()) {
                                    modelList.add(EmptyItemModel())
                                }
                                val indexMaterialClassifyModel = abcModel?.indexMaterialClassifyModel
                                        ?: IndexMaterialClassifyModel()
                                // The reset query fetched page 1, so this moves the counter to 2
                                // for following pages.
                                page++
                                mvpView?.showLabels(abcModel?.indexMaterialClassifyModel?.labelList)
                                mvpView?.showMoreList(modelList, true)
                            }

                        },
                        Consumer { er ->
                            if (mvpView?.isActive == true) {
                                mvpView?.hideLoadingView()
                                // Errors from either zipped request are reported through
                                // showClassifyError.
                                mvpView?.showClassifyError(er)
                            }
                        }
                )
    }


    /**
     * Refreshes download info for the shown items on the IO thread and hands the same list back to
     * showDownloadList; the beans are updated in place.
     */
    @SuppressLint("CheckResult")
    override fun saveMaterials(dataList: ArrayList<ListItem>) {
        Observable.create { emitter: ObservableEmitter<List<ListItem>> ->
            dataList.forEach { li ->
                if (li is IndexMaterialItemModel) {
                    val item = li.bean
                    // Only beans with a positive downloadId have a task to look up; a task that is
                    // not found sets downloadInfo to null.
                    if (item != null && item.downloadId > 0) {
                        val agentInfo: MyDownloadInfo? = downloadManager.getDownloadInfo(item.downloadId)
                        item.downloadInfo = agentInfo
                        if (agentInfo != null && agentInfo.status == 192) {
                            val max: Long = agentInfo.totalBytes
                            val current: Long = agentInfo.currentBytes
                        }
                    }
                }
            }
            // Emits the list once and never completes; any error is discarded by
            // EmptyErrorConsumer.
            emitter.onNext(dataList)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer { entities -> mvpView.showDownloadList(entities) },
                        EmptyErrorConsumer,
                        EmptyRunAction)
    }

    /**
     * Starts a new download or reuses the task already registered for the material's URL, persists
     * the material with its task id, and reports a Boolean result to setLoadingState.
     */
    @SuppressLint("CheckResult")
    override fun downloadMaterial(indexMaterialDownloadBean: IndexMaterialDownloadBean) {
        Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            val isSuccess = indexMaterialDownloadBean.mDBIndexMaterialBean?.run {
                val downloadInfo: MyDownloadInfo? = downloadManager.getDownloadInfoByUrl(fileUrlOrEmpty)
                // A new task is created when none exists for the URL or when its state equals 6;
                // any other state reuses the existing task.
                if (downloadInfo == null || BaseDownloadItem.getState(downloadInfo.status, downloadInfo.control) == 6) {
                    //任务不存在做新任务创建
                    val downloadFilePath = StoragePaths.getMaterialCacheDir(context)
                    // startDownload returns the new task id; a non-positive id counts as failure
                    // and nothing is saved.
                    val downid: Long = indexMaterialDownloadBean.startDownload(downloadFilePath)
                    if (downid > 0) {
                        // toInt keeps only the low 32 bits of the Long id.
                        downloadId = downid.toInt()
                        // getDBApi may return null, in which case the save is skipped and true is
                        // still returned.
                        ApiFactory.getInstance().getDBApi()?.saveIndexMaterial(this,
                                UserInfoHelper.getUserId())
                        true
                    } else {
                        false
                    }
                } else {
                    val downloadState: Int = BaseDownloadItem.getState(downloadInfo.status, downloadInfo.control)
                    val download_id: Int = downloadInfo.id
                    downloadId = download_id
                    ApiFactory.getInstance().getDBApi()?.saveIndexMaterial(
                            this,
                            UserInfoHelper.getUserId())
                    // Only states 4 and 1 trigger a resume; other states are saved without
                    // changing the task.
                    if (downloadState == 4 || downloadState == 1) {
                        downloadManager.resumeDownload(download_id)
                    }
                    true
                }
            } ?: false
            // The result reaches setLoadingState on the main thread; an exception thrown here goes
            // to showRecentError.
            emitter.onNext(isSuccess)

        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(EmptyDisposableConsumer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { entities ->
                    mvpView.setLoadingState(entities)
                }
                        , Consumer { mvpView.showRecentError(it) },
                        EmptyCompletionAction)
    }

    /**
     * Puts a selected synthetic channel, named by the literal below, in front of the channel list,
     * but only when the response has at least one channel; null or empty data yields an empty
     * list. For example, channels [A, B] become [synthetic, A, B].
     */
    object ClassifyAllMapper : Function<IndexMaterialClassifyRes, ObservableSource<out List<IndexMaterialClassifyRes.Channel>>> {
        override fun apply(t: IndexMaterialClassifyRes): ObservableSource<out List<IndexMaterialClassifyRes.Channel>> {

            IndexMaterialModel()
            val list = ArrayList<IndexMaterialClassifyRes.Channel>()
            val map = t?.data
            if (map?.size ?: 0 > 0) {
                IndexMaterialClassifyRes.Channel().apply {
                    this.name = "全部"
                    this.isSelect = true
                    list.add(this)
                }
            }
            t?.data?.let {
                list.addAll(it)
            }

            return Observable.just(list)
        }
    }

    /**
     * Label counterpart of ClassifyAllMapper; the synthetic label has a null id, so using it as
     * labelId makes queryMaterials send no label array.
     */
    object LabelAllMapper : Function<IndexMaterialLabelRes, ObservableSource<out List<IndexMaterialLabelRes.Label>>> {
        override fun apply(t: IndexMaterialLabelRes): ObservableSource<out List<IndexMaterialLabelRes.Label>> {
            val list = ArrayList<IndexMaterialLabelRes.Label>()
            val map = t?.data
            if (map?.size ?: 0 > 0) {
                IndexMaterialLabelRes.Label().apply {
                    this.name = "全部"
                    this.isSelect = true
                    this.id = null
                    list.add(this)
                }
            }
            t?.data?.let {
                list.addAll(it)
            }
            return Observable.just(list)
        }
    }

    object LabelListConsumer : Consumer<List<IndexMaterialLabelRes.Label>> {
        override fun accept(list: List<IndexMaterialLabelRes.Label>) {
            Observable.just(list)
        }
    }

    /**
     * No-op handler for the subscription handle in downloadMaterial.
     */
    object EmptyDisposableConsumer : Consumer<Disposable> {
        override fun accept(t: Disposable) {
        }
    }

    /**
     * No-op completion handler for downloadMaterial.
     */
    object EmptyCompletionAction : Action {
        override fun run() {
        }
    }

    /**
     * Discards any error, so a failure in saveMaterials never reaches the view.
     */
    object EmptyErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }
    }

    /**
     * No-op completion handler passed to saveMaterials, whose emitter never completes.
     */
    object EmptyRunAction : Action {
        override fun run() {

        }
    }
}
