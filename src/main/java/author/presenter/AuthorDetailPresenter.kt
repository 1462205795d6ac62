/*
 * Loads an author's profile: loadAuthorDetail queries findUserDetail with the author id and the
 * current user's id on io. On the main thread it then passes the data to showAuthor or the failure
 * to showError. The subscription is kept in compositeDisposable.
 */
package author.presenter

import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseMvpPresenter
import app.analytics.UserInfoHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * desc   : 作者主页 presenter
 */
internal class AuthorDetailPresenter<V : AuthorContract.AuthorView> : BaseMvpPresenter<V>(), AuthorContract.AuthorPresenterContract<V> {

    override fun loadAuthorDetail(authorId: Long) {
        compositeDisposable.add(ApiFactory.getInstance().adminApi
                .findUserDetail(authorId, UserInfoHelper.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ authorDetailResponse ->
                    if (authorDetailResponse?.data != null) {
                        // A response with null data is ignored, so the view gets neither callback.
                        mvpView?.showAuthor(authorDetailResponse.data!!)
                    }
                }, { error ->
                    mvpView?.showError(error)
                }, {})
        )

    }
}
