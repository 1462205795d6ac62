package app.msg.presenter

import app.account.error.ApiException
import app.message.model.SelvoDorModel
import app.mvp.paging.PageListView
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Pages of the followed authors' new content (message/search-focus), newest first.
 */
class SelvoDorPresenter<V : PageListView<SelvoDorModel>> : BaseGetPageDataPresenter<SelvoDorModel, V>() {

    override fun getData(isRequesting: Boolean, reset: Boolean) {
        mCompositeDisposable.add(ApiFactory.getInstance().adminApi.searchSelvoDor(
            pageIndex = page, pageSize = onePageCount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if (!isActive) return@subscribe
                if (!res.isSuccessful) {
                    mvpView.showError(reset, ApiException(res.code, res.message))
                    return@subscribe
                }
                val list = res.data?.records?.map { SelvoDorModel(it) } ?: emptyList()
                handleCallBackWithDataList(list, reset, res.data?.total ?: -1)
            }, { e -> if (isActive) mvpView.showError(reset, e) }))
    }
}
