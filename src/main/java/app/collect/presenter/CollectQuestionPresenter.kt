/*
 * Loads a user's collected questions page by page for a paging view. getData forwards to loadData,
 * which requests the page held in pageIndex off the main thread. CollectQuestionMapper turns each
 * record into a QuestionAndAnswerModel, and the list is passed to handleCallBackWithDataList on
 * the main thread. pageIndex is the only state carried from one call to the next.
 */
package app.collect.presenter

import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter
import com.lorlanex.android.apps.api.response.CollectQuestionResponse
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerModel
import app.http.state.ListItem
import app.mvp.paging.PageListView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class CollectQuestionPresenter<V : PageListView<ListItem>> : BaseGetPageDataPresenter<ListItem, V>() {

    /**
     * Next page to fetch; starts at 1 and is reset to 1 by a refresh.
     */
    var pageIndex = 1

    override fun getData(isShowLoadingDialog: Boolean, refreshData: Boolean) {
        loadData(refreshData)
    }

    fun loadData(isRefresh: Boolean) {
        // A refresh restarts at page 1; a plain load requests whatever page the last success left
        // in pageIndex.
        pageIndex = if(isRefresh) 1 else pageIndex
        ApiFactory.getInstance()
                .adminApi
                .getUserCollectQuestionList(pageIndex)
                .flatMap(CollectQuestionMapper)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe ({
                    val view = mvpView
                    if(view != null){
                        // Advanced for any attached view, active or not, so the next call asks for
                        // the following page.
                        pageIndex++
                        if(view!!.isActive) {
                            handleCallBackWithDataList(it, isRefresh)
                        }
                    }
                }) { throwable: Throwable? ->
                    val view = mvpView
                    // Errors leave pageIndex unchanged and only hide the loading indicator of an
                    // active view.
                    if (view != null && view!!.isActive) {
                        view!!.hideLoadingView()
                    }
                }
    }


    /**
     * Maps every record to exactly one item with no filtering, so the item count equals the record
     * count.
     */
    private object CollectQuestionMapper : Function<CollectQuestionResponse, ObservableSource<out MutableList<ListItem>>> {
        override fun apply(response: CollectQuestionResponse): ObservableSource<out MutableList<ListItem>> {
            val result = ArrayList<ListItem>()
            response?.let {
                val data = it.data
                data?.let {
                    val records = data.records
                    records?.let {
                        records.forEach {item ->
                            result.add(QuestionAndAnswerModel().apply {
                                this.setDataWithAnswerDelHtmlTag(item)
                            })
                        }
                    }
                }
            }
            // A missing response, data or record list produces an empty list instead of an error.
            return Observable.just(result)
        }
    }
}
