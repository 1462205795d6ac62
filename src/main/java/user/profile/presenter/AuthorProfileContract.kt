/*
 * Declares the view and presenter roles for the author profile screen, where the view receives one
 * combined author model.
 */
package user.profile.presenter

import com.lorlanex.android.apps.ui.author.model.AuthorInfoModel
import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView

class AuthorProfileContract {

    interface AuthorProfileView : MvpView {
        fun showAuthorInfo(model: AuthorInfoModel)

    }

    interface AuthorProfilePresenterContract : MvpPresenter<AuthorProfileView> {
    }
}
