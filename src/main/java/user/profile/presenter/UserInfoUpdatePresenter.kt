/*
 * Saves a new user intro on the io scheduler and reports back on the main thread. A successful
 * response calls onUpdateSuccess. An unsuccessful one becomes an ApiException carrying the
 * server's detail text, or the response message when that text is null or empty.
 */
package user.profile.presenter

import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseMvpPresenter
import com.lorlanex.android.apps.api.response.UpdateUserResponse
import app.account.error.ApiException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import user.profile.presenter.UserInfoUpdateContract.UserInfoUpdatePresenterContract
import user.profile.presenter.UserInfoUpdateContract.UserInfoUpdateView

class UserInfoUpdatePresenter<V : UserInfoUpdateView> : BaseMvpPresenter<V>(), UserInfoUpdatePresenterContract<V> {

    /**
     * intro may be null and is forwarded unchanged.
     */
    override fun updateIntro(intro: String?) {

        // Only the intro is sent; the other parameters of updateUserDetails keep their
        // defaults.
        ApiFactory.getInstance().adminApi.updateUserDetails(intro = intro)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<UpdateUserResponse> { it ->
                if (it.isSuccessful) {
                    mvpView?.onUpdateSuccess()
                } else {
                    // Prefer the detailed error text from the server, fall back to the response message
                    mvpView?.showError(ApiException(it.data?.srcInfo?.takeIf { srcInfo ->
                        srcInfo.isNotEmpty()
                    } ?: it.message))
                }
            }, Consumer<Throwable> {
                // Any thrown error is replaced by one fixed message, so the original cause never
                // reaches the view.
                mvpView?.showError(ApiException("保存失败，请稍后再试"))
            },UpdateNoOpAction)
            .also { compositeDisposable.add(it) }

    }

    /**
     * An empty completion handler that fills the third argument of subscribe.
     */
    object UpdateNoOpAction : Action {
        override fun run() {
        }

    }

}
