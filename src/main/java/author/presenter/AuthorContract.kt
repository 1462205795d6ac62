/*
 * Pairs the author-page view, which receives either the loaded AuthorInfo or an error, with a
 * presenter contract that loads an author's details by id.
 */
package author.presenter

import com.lorlanex.android.apps.ui.author.model.AuthorInfo
import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView

/**
 * desc   : 作者主页 contract
 */
class AuthorContract {

    interface AuthorView : MvpView {
        /**
         * 展示作者信息
         */
        fun showAuthor(author: AuthorInfo)

        /**
         * 展示错误
         */
        fun showError(err: Throwable)
    }

    interface AuthorPresenterContract<V : MvpView> : MvpPresenter<V> {
        fun loadAuthorDetail(authorId: Long)
    }
}
