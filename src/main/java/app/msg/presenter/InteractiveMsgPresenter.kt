package app.msg.presenter

import app.account.error.ApiException
import app.http.state.ListItem
import app.message.model.InteractiveMsgModel
import app.mvp.paging.PageListView
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Pages of the interactive messages (message/search-useraction), newest first.
 */
class InteractiveMsgPresenter<V : PageListView<ListItem>> : BaseGetPageDataPresenter<ListItem, V>() {

    override fun getData(isRequesting: Boolean, reset: Boolean) {
        mCompositeDisposable.add(ApiFactory.getInstance().adminApi.searchInteractiveMsg(
            pageIndex = page, pageSize = onePageCount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if (!isActive) return@subscribe
                if (!res.isSuccessful) {
                    mvpView.showError(reset, ApiException(res.code, res.message))
                    return@subscribe
                }
                val list = res.data?.records?.map { InteractiveMsgModel(it) as ListItem } ?: emptyList()
                handleCallBackWithDataList(list, reset, res.data?.total ?: -1)
            }, { e -> if (isActive) mvpView.showError(reset, e) }))
    }
}
