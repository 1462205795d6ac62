/*
 * Extension functions that run an Observable's work on the io scheduler and deliver its results on
 * the Android main thread, with an optional loading indicator on an MvpView. The first three add
 * the subscription to the given CompositeSubscription, so unsubscribing it cancels pending work.
 * Callbacks, and hiding the indicator, run only while the view reports isActive().
 */
package app.http.rx

import app.mvp.paging.MvpView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

inline fun <T> Observable<T>.toSubscribe(compositeSubscription: CompositeSubscription, view: MvpView?, crossinline next: (T) -> Unit, crossinline error: (Throwable) -> Unit) {
    // The inner subscribeOn(io) decides where the source runs; the later subscribeOn(mainThread)
    // only makes the doOnSubscribe action, and so showLoadingView, run on the main thread.
    val s = this.subscribeOn(Schedulers.io()).doOnSubscribe {
        if (view?.isActive() == true) {
            view.showLoadingView()
        }
    }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // If the view is no longer active, the result is dropped and the loading view
                // stays as it is.
                if (view?.isActive() == true) {
                    view.hideLoadingView()
                    next(it)
                }
            }, {
                if (view?.isActive() == true) {
                    view.hideLoadingView()
                    error(it)
                }
            })

    compositeSubscription.add(s)
}

/**
 * Same flow as toSubscribe, but it uses showLoading and hideLoading instead.
 */
inline fun <T> Observable<T>.toSubscribeWithLoading(compositeSubscription: CompositeSubscription, view: MvpView?, crossinline next: (T) -> Unit, crossinline error: (Throwable) -> Unit) {
    val s = this.subscribeOn(Schedulers.io()).doOnSubscribe {
        if (view?.isActive() == true) {
            view.showLoading()
        }
    }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (view?.isActive() == true) {
                    view.hideLoading()
                    next(it)
                }
            }, {
                if (view?.isActive() == true) {
                    view.hideLoading()
                    error(it)
                }
            })

    compositeSubscription.add(s)
}

inline fun <T> Observable<T>.toSubscribeWithoutLoading(compositeSubscription: CompositeSubscription, view: MvpView?, crossinline next: (T) -> Unit, crossinline error: (Throwable) -> Unit) {
    compositeSubscription.add(
            this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (view?.isActive() == true) {
                    next(it)
                }
            }, {
                if (view?.isActive() == true) {
                    error(it)
                }
            }))
}

/**
 * The returned Subscription is discarded here, so this work cannot be cancelled through a
 * CompositeSubscription, and its callbacks run whatever the view's state.
 */
inline fun <T> Observable<T>.toSubscribe(crossinline next: (T) -> Unit, crossinline error: (Throwable) -> Unit) {
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
        next(it)
    }, {
        error(it)
    })
}
