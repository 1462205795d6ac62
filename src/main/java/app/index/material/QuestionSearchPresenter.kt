/*
 * Searches question-and-answer resources for the stored keyword, page by page, and feeds the
 * results to the paging base class as ListItem entries. getData turns the base class's from offset
 * into a 1-based page number and requests searchResource. Each returned question record is mapped
 * into a QuestionAndAnswerModel marked as coming from search, and the list is delivered on the
 * main thread. The keyword can be read back with getKeyword, and setting it to null makes getData
 * do nothing.
 */
package app.index.material

import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerModel
import app.http.state.ListItem
import app.mvp.paging.PageListView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * desc   : 搜索 问答列表Presenter
 */
class QuestionSearchPresenter<V : PageListView<ListItem>>() : BaseGetPageDataPresenter<ListItem, V>() {


    private var keyword: String? = ""

    fun setKeyword(keyword : String?) {
        this.keyword = keyword
    }

    fun getKeyword() : String?{
        return keyword
    }

    override fun getData(isShowLoadingDialog: Boolean, isRefresh: Boolean) {
        var pageIndex = 1
        // Same 1-based paging: from=30 and rowsCount=10 give page 4.
        if (from >= rowsCount) {
            pageIndex = (from / rowsCount) + 1
        }

        // a null keyword sends no request
        keyword?.run {
            // run yields the Disposable from subscribe, and the trailing let adds it to
            // compositeDisposable; with a null keyword both steps are skipped.
            ApiFactory.getInstance().adminApi
                    .searchResource(pageIndex = pageIndex, searchResType = listOf(0, 5),
                    searchText = keyword!!)
                    .flatMap { searchResponse ->
                        val list = mutableListOf<QuestionAndAnswerModel>()
                        // A response without question records becomes an empty list rather than an
                        // error, so a page is still delivered.
                        if (searchResponse?.data?.pageQuestion?.records != null) {
                            searchResponse.data?.pageQuestion?.records!!.forEach {
                                val quest = QuestionAndAnswerModel()
                                quest.setDataWithAnswerDelHtmlTag(it)
                                // Uses the keyword captured when the request was made.
                                quest.searchKeyWork = this
                                quest.fromSearch = true
                                list.add(quest)
                            }
                            Observable.just(list)
                        } else {
                            Observable.just(mutableListOf<QuestionAndAnswerModel>())
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        val view = mvpView
                        // Results are dropped when no view is attached or it is inactive.
                        if (view != null && view.isActive()) {
                            handleCallBackWithDataList(result?.toMutableList<ListItem>(), isRefresh)
                        }
                    }) { err ->
                        val view = mvpView
                        // On failure only the loading view is hidden; the error itself is not
                        // passed to the view.
                        if (view != null && view.isActive()) {
                            view.hideLoadingView()
                        }
                    }
        }?.let { compositeDisposable.add(it) }
    }
}
