/*
 * Loads one user's follow list a page at a time and hands each page to the base presenter. Each
 * getData call fetches the page named by pageIndex from the admin API, runs the network work on
 * the IO scheduler, and delivers on the main thread. FollowListMapper turns the response into
 * FollowUserModel rows. The only state shared between calls is pageIndex.
 */
package app.fans.presenter

import app.mvp.paging.PageListView
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter
import com.lorlanex.android.apps.api.response.FollowListResponse
import com.lorlanex.android.apps.ui.fans.model.FollowUserModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Action

class FollowListPresenter<V> : BaseGetPageDataPresenter<FollowUserModel, V>
where V : PageListView<FollowUserModel> {

    private val userUid: Long
    /**
     * The page the next request will fetch; a success advances it and an error leaves it
     * unchanged, so a retry asks for the same page.
     */
    private var pageIndex = 1

    constructor(objUid: Long) {
        this.userUid = objUid
    }

    fun setPageIndex(nPageIndex: Int) {
        this.pageIndex = nPageIndex
    }

    fun getPageIndex(): Int {
        return this.pageIndex
    }

    fun getUserUid() = this.userUid

    override fun getData(isShowLoadingDialog: Boolean, isReset: Boolean) {
        if (isReset) {
            pageIndex = 1
        }
        // The subscription is added to compositeDisposable, so the base presenter can dispose of
        // it together with the others.
        compositeDisposable.add(ApiFactory.getInstance().adminApi.followList(userUid, pageIndex)
                .flatMap(FollowListMapper)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ followList ->
                    //接口的分页从1开始
                    setPageIndex(getPageIndex() + 1)
                    // pageIndex has already been advanced: a reset load fetches page 1, moves
                    // pageIndex to 2, and the next load-more asks for page 2.
                    handleCallBackWithDataList(followList, isReset)
                }, { throwable ->
                    getMvpView()?.showError(isReset, throwable)
                }, NoOpAction))
    }

    /**
     * Never emits an error. A null data or null records field gives an empty list, and each record
     * becomes one FollowUserModel in the original order.
     */
    object FollowListMapper : Function<FollowListResponse, ObservableSource<out MutableList<FollowUserModel>>> {
        override fun apply(t: FollowListResponse): ObservableSource<out MutableList<FollowUserModel>> {
            if (t.data != null) {
                val result = ArrayList<FollowUserModel>()
                t.data?.records?.let { list ->
                    for (follow in list) {
                        result.add(FollowUserModel(follow))
                    }
                }
                return Observable.just(result)
            }
            return Observable.just(ArrayList())
        }
    }

    /**
     * Completion callback for the request; the list is handled in onNext, so completion does
     * nothing more.
     */
    object NoOpAction : Action {
        override fun run() {
            // no-op
        }
    }
}
