/*
 * Records read and share events for a resource with the admin API as fire-and-forget calls. Both
 * requests run on the IO scheduler, return on the main thread and are added to the base
 * presenter's composite disposable, so disposing it cancels them. Neither outcome is reported to
 * the view; success and failure alike leave the screen unchanged.
 */
package app.resource.comment

import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseMvpPresenter
import com.lorlanex.android.apps.api.response.AdminApiBaseRes
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver

open class StatPresenter : BaseMvpPresenter<StatContract.View2>(), StatContract.Presenter {

    /**
     * Sends a read event for resourceId and resourceType; the observers only read mvpView and act
     * on nothing, so no attached view is needed for the call.
     */
    override fun recordRead(resourceId: Long, resourceType: Int) {
        compositeDisposable.add(ApiFactory.getInstance().adminApi
                .statReadResource(resourceId, resourceType, 1)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnSubscribe(ReadStatConsumer)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<AdminApiBaseRes>() {
                    // Errors are consumed here, so a failed read count neither crashes the stream
                    // nor alerts the user.
                    override fun onError(e: Throwable) {
                        val view = mvpView
                        if (view?.isActive == true) {

                        }
                    }

                    override fun onNext(t: AdminApiBaseRes) {
                        val view = mvpView
                        if (view?.isActive == true) {

                        }
                    }

                    override fun onComplete() {
                    }
                })
        )
    }

    /**
     * Same flow as recordRead, but sends share events through statShareResource.
     */
    override fun recordShare(resourceId: Long, resourceType: Int) {
        compositeDisposable.add(ApiFactory.getInstance().adminApi
                .statShareResource(resourceId, resourceType, 1)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnSubscribe(ShareStatConsumer)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<AdminApiBaseRes>() {
                    override fun onError(e: Throwable) {
                        val view = mvpView
                        if (view?.isActive == true) {

                        }
                    }

                    override fun onNext(t: AdminApiBaseRes) {
                        val view = mvpView
                        if (view?.isActive == true) {

                        }
                    }

                    override fun onComplete() {
                    }
                })
        )
    }

    /**
     * No-op subscribe hook for share requests.
     */
    object ShareStatConsumer : Consumer<Disposable> {
        override fun accept(t: Disposable) {
        }
    }

    object ReadStatConsumer : Consumer<Disposable> {
        override fun accept(t: Disposable) {
        }
    }
}
