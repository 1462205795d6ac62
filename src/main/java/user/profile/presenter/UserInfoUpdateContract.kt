/*
 * Declares an intro update action and the view callbacks for its success or for an error to
 * display.
 */
package user.profile.presenter

import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView

class UserInfoUpdateContract {

    interface UserInfoUpdatePresenterContract<V : MvpView> : MvpPresenter<V> {
        fun updateIntro(intro: String?)
    }

    interface UserInfoUpdateView : MvpView {
        fun showError(e: Throwable)
        fun onUpdateSuccess()
    }
}
