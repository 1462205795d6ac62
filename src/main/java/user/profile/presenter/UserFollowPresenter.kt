/*
 * Sends a follow request on the io scheduler and reports the outcome to the view on the main
 * thread. A successful response echoes back the same userId and type. An unsuccessful response and
 * a thrown error both reach onFollowError, the former wrapped in an ApiException.
 */
package user.profile.presenter

import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseMvpPresenter
import com.lorlanex.android.apps.api.response.UserFollowResponse
import app.account.error.ApiException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import user.profile.presenter.UserFollowContract.UserFollowPresenterContract
import user.profile.presenter.UserFollowContract.UserFollowView

class UserFollowPresenter<V : UserFollowView> : BaseMvpPresenter<V>(), UserFollowPresenterContract<V> {
    override fun follow(userId: Long, type: Int) {
        // The API takes type first and userId second, the reverse of follow's own parameter order.
        ApiFactory.getInstance().adminApi.userFollow(type, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<UserFollowResponse> { it ->
                if (it.isSuccessful) {
                    mvpView?.onFollowSuccess(userId, type)
                } else {
                    // Prefer the detailed error text from the server, fall back to the response message
                    mvpView?.onFollowError(ApiException(it.data?.srcInfo?.takeIf { srcInfo ->
                        srcInfo.isNotEmpty()
                    } ?: it.message))
                }
            }, Consumer<Throwable> {
                mvpView?.onFollowError(it)
            }, FollowNoOpAction)
            .apply {
                compositeDisposable.add(this)
            }
    }

    /**
     * A completion handler that does nothing; it only fills the third argument of subscribe.
     */
    object FollowNoOpAction : Action {
        override fun run() {
        }

    }
}
