/*
 * Loads paged answer-search results for a subject and pushes them to a QaContract.MvpView.
 * subjectId and filterTypes are read on each getData call, so they must be set beforehand. Each
 * record becomes a QuestionAndAnswerModel with HTML stripped from its content, and pageIndex
 * advances only after a successful response.
 */
package qa.presenter

import app.html.util.HtmlUtils2
import app.http.state.ListItem
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter
import com.lorlanex.android.apps.api.response.SearchAnswerResponse
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class QaSearchPresenter<V : QaContract.MvpView> : BaseGetPageDataPresenter<ListItem, V>() {

    var pageIndex = 1

    override fun getData(isShowLoadingDialog: Boolean, refresh: Boolean) {
        if (refresh) {
            // A refresh restarts at page 1. Otherwise the request asks for the page after the last
            // successful one.
            pageIndex = 1
        }
        val adminApi = ApiFactory.getInstance().adminApi
        compositeDisposable.add(
            adminApi.searchAnswer(subjectId, pageIndex, orderByList = filterTypes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response: SearchAnswerResponse? ->
                    if (mvpView?.isActive() == true) {
                        // When the view is inactive, nothing is shown and pageIndex stays where it
                        // is. A missing total is shown as 0.
                        mvpView?.showTotal(response?.data?.total ?: 0L)
                        val itemList = java.util.ArrayList<ListItem>()
                        val records = response?.data?.records
                        if (records != null) {
                            for (info in records) {
                                val model = QuestionAndAnswerModel()
                                model.setDataWithAnswerDelHtmlTag(info, false)
                                model.data?.content = HtmlUtils2.stripHtml(model.data?.content)
                                itemList.add(model)
                            }
                        }
                        // The increment happens before the list is handed on, even for an empty
                        // page, so an empty result still moves to the next page.
                        pageIndex++
                        handleCallBackWithDataList(itemList, refresh)
                    }
                }, Consumer { throwable: Throwable ->
                    if (mvpView?.isActive() != true) {
                        return@Consumer
                    }
                    // Errors leave pageIndex unchanged, so a retry requests the same page.
                    mvpView?.hideLoadingView()
                    mvpView?.showError(true, throwable)
                })
        )
    }

    var subjectId: Long = 0

    var filterTypes: Array<Int>? = arrayOf(1, 2)
}
