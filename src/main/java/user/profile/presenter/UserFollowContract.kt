/*
 * Declares a follow action that takes a user id and a type code, plus the view callbacks that
 * report its success or its error.
 */
package user.profile.presenter

import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView

class UserFollowContract {

    interface UserFollowPresenterContract<V : MvpView> : MvpPresenter<V> {
        fun follow(userId: Long, type: Int)
    }

    interface UserFollowView : MvpView {
        fun onFollowSuccess(userId: Long, type: Int)
        fun onFollowError(e: Throwable)
    }

}
