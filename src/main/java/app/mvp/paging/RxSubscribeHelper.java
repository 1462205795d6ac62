/*
 * Two static helpers subscribe an Observable on the IO scheduler and deliver its results on the
 * main thread. Each adds the subscription to the caller's CompositeSubscription, so clearing that
 * composite cancels the work. Both call back only while the view is non-null and active.
 * subscribeWithLoading also shows loading on subscribe and hides it just before calling back.
 */
package app.mvp.paging;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class RxSubscribeHelper {

    /**
     * 统一 RxJava 订阅处理，包含 loading、IO+UI 调度、视图状态安全校验。
     *
     * @param observable       要订阅的 Observable
     * @param compositeSub     管理订阅生命周期的 CompositeSubscription
     * @param mvpView          UI 接口（用于 loading 和 activeCheck）
     * @param onSuccess        成功回调
     * @param onError          错误回调
     * @param <T>              返回类型
     */
    public static <T> void subscribeWithLoading(
            Observable<T> observable,
            CompositeSubscription compositeSub,
            MvpView mvpView,
            Action1<T> onSuccess,
            Action1<Throwable> onError) {

        // No subscribeOn sits below doOnSubscribe, so showLoading runs on whichever thread calls
        // this method.
        compositeSub.add(
                observable
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> {
                            if (mvpView != null && mvpView.isActive()) {
                                mvpView.showLoading();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                data -> {
                                    // If the view has become inactive, or onSuccess is null, the
                                    // result is dropped and hideLoading is not called, so the
                                    // loading indicator stays as shown.
                                    if (mvpView != null && mvpView.isActive() && onSuccess != null) {
                                        mvpView.hideLoading();
                                        onSuccess.call(data);
                                    }
                                },
                                error -> {
                                    // Because an error action is always supplied, RxJava treats
                                    // the error as handled even when this check skips the
                                    // callback.
                                    if (mvpView != null && mvpView.isActive() && onError != null) {
                                        mvpView.hideLoading();
                                        onError.call(error);
                                    }
                                }
                        )
        );
    }

    /**
     * 无 loading 的订阅。
     */
    public static <T> void subscribeSilently(
            Observable<T> observable,
            CompositeSubscription compositeSub,
            MvpView mvpView,
            Action1<T> onSuccess,
            Action1<Throwable> onError) {

        compositeSub.add(
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                data -> {
                                    // The same active check without the loading calls, so results
                                    // that arrive for an inactive view are discarded.
                                    if (mvpView != null && mvpView.isActive() && onSuccess != null) {
                                        onSuccess.call(data);
                                    }
                                },
                                error -> {
                                    if (mvpView != null && mvpView.isActive() && onError != null) {
                                        onError.call(error);
                                    }
                                }
                        )
        );
    }
}
