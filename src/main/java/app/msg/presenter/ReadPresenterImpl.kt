package app.msg.presenter

import app.account.error.ApiException
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseMvpPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * type is the message list's type as the server counts it: 1 system, 2 followed authors,
 * 3 interactive. Answers reach the view only while it is attached.
 */
class ReadPresenterImpl<V : ReadContract.ReadView> : BaseMvpPresenter<V>() {

    fun markSingleRead(msgId: Long, type: Int, position: Int) {
        mCompositeDisposable.add(ApiFactory.getInstance().adminApi.markSingleRead(msgId, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if (res.isSuccessful) {
                    mvpView?.onMarkSingleReadSuccess(msgId, type, position)
                } else {
                    mvpView?.onMarkSingleReadFailure(ApiException(res.code, res.message))
                }
            }, { e -> mvpView?.onMarkSingleReadFailure(e) }))
    }

    fun markAllRead() {
        mCompositeDisposable.add(ApiFactory.getInstance().adminApi.markAllRead()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if (res.isSuccessful) {
                    mvpView?.onMarkAllReadSuccess()
                } else {
                    mvpView?.onMarkAllReadFailure(ApiException(res.code, res.message))
                }
            }, { e -> mvpView?.onMarkAllReadFailure(e) }))
    }
}
