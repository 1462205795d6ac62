/*
 * Loads an author's profile by running the detail request and the summary statistics request on
 * the io scheduler. Each response is unwrapped to its data, and the two results are zipped into
 * one AuthorInfoModel that is delivered on the main thread. The view gets the model only while it
 * reports itself active. An error from either request just tells an active view to hide its
 * loading view. The subscription goes into the shared compositeDisposable, so the base presenter
 * can dispose of it.
 */
package user.profile.presenter

import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseMvpPresenter
import com.lorlanex.android.apps.api.response.AuthorDetailResponse
import com.lorlanex.android.apps.api.response.AuthorSumDataResponse
import com.lorlanex.android.apps.ui.author.model.AuthorInfo
import com.lorlanex.android.apps.ui.author.model.AuthorInfoModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import user.profile.presenter.AuthorProfileContract.AuthorProfilePresenterContract
import user.profile.presenter.AuthorProfileContract.AuthorProfileView

class AuthorProfilePresenter : BaseMvpPresenter<AuthorProfileView>(), AuthorProfilePresenterContract {

    /**
     * Turns a statistics response into a one-item stream of its data, so flatMap continues with
     * the payload alone.
     */
    object AuthorSumDataMapper : Function<AuthorSumDataResponse, ObservableSource<out AuthorSumDataResponse.Data>> {
        override fun apply(response: AuthorSumDataResponse): ObservableSource<out AuthorSumDataResponse.Data> {
            return Observable.just(response.data)
        }
    }

    /**
     * Same unwrapping for the author detail.
     */
    object AuthorDetailMapper : Function<AuthorDetailResponse, ObservableSource<out AuthorInfo>> {
        override fun apply(response: AuthorDetailResponse): ObservableSource<out AuthorInfo> {
            return Observable.just(response.data)
        }
    }

    private fun createAuthorInfoModel(info: AuthorInfo, data: AuthorSumDataResponse.Data) : AuthorInfoModel {
            return AuthorInfoModel(info, data)
    }

    /**
     * userId feeds both requests, while detailId defaults to null and is passed to findUserDetail
     * as is.
     */
    fun loadAuthorInfo(userId: Long, detailId: Long?= null) {

        val authorDetailSingle = ApiFactory.getInstance().adminApi.findUserDetail(userId, detailId)
            .flatMap(AuthorDetailMapper)
            .subscribeOn(Schedulers.io())

        val authorSumDataSingle = ApiFactory.getInstance().adminApi.findAuthorSumData(userId = userId)
            .flatMap(AuthorSumDataMapper)
            .subscribeOn(Schedulers.io())

        // Detail and statistics are loaded in parallel and combined into one model
        Observable.zip(authorDetailSingle, authorSumDataSingle,
                BiFunction<AuthorInfo, AuthorSumDataResponse.Data, AuthorInfoModel> { t1, t2 ->
                    return@BiFunction createAuthorInfoModel(t1, t2)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<AuthorInfoModel> {
                    // zip emits only after both streams have emitted, pairing the first item of
                    // each. If either stream fails, the error consumer runs and no model is shown.
                    if (mvpView?.isActive == true) {
                        mvpView?.showAuthorInfo(it)
                    }
                }, Consumer<Throwable> {
                    if (mvpView?.isActive == true) {
                        mvpView?.hideLoadingView()
                    }
                })
            .let { compositeDisposable.add(it) }
    }

}
