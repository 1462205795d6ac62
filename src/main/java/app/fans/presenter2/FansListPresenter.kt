/*
 * Loads pages of fans for the user objUid. Each load calls the fans list API for the current page,
 * maps the response to row models, and hands the list to the base presenter on the main thread. A
 * successful load advances the page counter, and a refresh restarts it at 1.
 */
package app.fans.presenter2

import app.mvp.paging.PageListView
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter
import com.lorlanex.android.apps.ui.fans.model.FollowUserModel

class FansListPresenter<V : PageListView<FollowUserModel>>(val objUid: Long) :
    BaseGetPageDataPresenter<FollowUserModel, V>() {

    /**
     * Numbering starts at 1, the page requested by the first load and by every refresh.
     */
    private var page = 1;

    override fun getPage(): Int {
        return page
    }

    fun setPage(page: Int) {
        this.page = page
    }



    override fun getData(isShowLoadingDialog: Boolean, isRefresh: Boolean) {
        // A refresh resets to the first page before the request is built.
        if (isRefresh) {
            page = 1
        }
        // The subscription is kept in compositeDisposable, and the request runs on the IO
        // scheduler. On success the page is advanced before the list is handled, so after a
        // refresh the next load asks for page 2, even if the page came back empty. On error the
        // page is left unchanged, so a retry requests the same page.
        compositeDisposable.add(
            ApiFactory.getInstance().adminApi
                .fansList(objUid, page)
                .flatMap(FansListMapper)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ modelList ->
                    setPage(page + 1)
                    handleCallBackWithDataList(modelList, isRefresh)
                }, { throwable ->
                    mvpView?.showError(isRefresh, throwable)
                }, EmptyAction))

    }
}
