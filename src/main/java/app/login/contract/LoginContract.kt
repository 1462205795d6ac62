/*
 * Defines the login MVP contract: a presenter that launches an auth page from phone, channel type
 * and course id, and a view that shows errors and dismisses loading.
 */
package app.login.contract

import android.content.Context
import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView

interface LoginContract {

    interface LoginPresenter<V : MvpView> : MvpPresenter<V> {

        fun launchAuthPage(context: Context, phone: String, channelType: Int, courseId: Int)
    }

    interface LoginView : MvpView {

        fun showError(throwable: Throwable)

        fun dismissLoading()
    }

}
