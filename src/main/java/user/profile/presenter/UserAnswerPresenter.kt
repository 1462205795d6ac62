/*
 * Loads one page of a user's published answers on each getData call. Each record becomes a
 * QuestionAndAnswerModel, and the list goes to the base class paging callback. The page counter is
 * state shared across calls: refresh resets it to 1, and each response handled while the view is
 * active advances it. Errors hide the loading view and show an error, but only while the view is
 * active.
 */
package user.profile.presenter

import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter
import com.lorlanex.android.apps.api.response.UserPublishedAnswerResponse
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerModel
import app.http.state.ListItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import user.profile.presenter.UserAnswerContract.AnswerListView

class UserAnswerPresenter<V : AnswerListView> : BaseGetPageDataPresenter<ListItem, V>() {
    /**
     * Sent with every request, and stays 0 until a caller assigns it.
     */
    var userId: Long = 0
    private var page = 1

    override fun getData(isShowLoadingDialog: Boolean, refresh: Boolean) {

        if (refresh) page = 1

        ApiFactory.getInstance().adminApi.userPublishedAnswer(userId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<UserPublishedAnswerResponse> { response ->
                if (mvpView?.isActive == true) {
                    mvpView?.setTotalCount(response?.data?.total?: 0L)
                    val data = ArrayList<ListItem>()
                    response?.data?.records?.toMutableList()?.forEach {
                        val model = QuestionAndAnswerModel()
                        model.setDataWithAnswerDelHtmlTag(it)
                        data.add(model)
                    }
                    // Advances only after a handled success, so a failed request leaves the same
                    // page to be asked for again. For example, after pages 1 and 2 load, the next
                    // call asks for page 3.
                    page++
                    handleCallBackWithDataList(data, refresh)
                }
            }, Consumer<Throwable> {
                if (mvpView?.isActive == true) {
                    mvpView?.hideLoadingView()
                    mvpView?.showError(true, it)
                }

            })
            .also {
                compositeDisposable.add(it)
            }
    }

}
