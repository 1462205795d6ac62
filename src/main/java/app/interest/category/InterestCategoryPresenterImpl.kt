/*
 * Loads the user's intent category list from the admin API on an IO thread and delivers it to the
 * view on the main thread, showing and then hiding a loading view. Each callback first checks that
 * a view is attached and active, so a closed screen receives nothing. The subscription is added to
 * compositeDisposable from BaseMvpPresenter.
 */
package app.interest.category

import app.account.error.ApiException
import app.interest.category.InterestCategoryContract.Presenter
import app.interest.category.InterestCategoryContract.View
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseMvpPresenter
import com.lorlanex.android.apps.api.response.InterestCategoryResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class InterestCategoryPresenterImpl : BaseMvpPresenter<View>(), Presenter {

    override fun loadCategories() {
        ApiFactory.getInstance().adminApi
                .getUserIntentCategoryList(1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    if (mvpView?.isActive() == true) {
                        mvpView?.showLoadingView()
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<InterestCategoryResponse> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(response: InterestCategoryResponse) {
                        if (mvpView?.isActive() == true) {
                            mvpView?.hideLoadingView()
                            // A null response is reported as an ApiException rather than an empty
                            // list; a null response.data is still passed on to showCategories.
                            if (response == null) {
                                mvpView?.showError(ApiException("category data is null"))
                            } else {
                                mvpView?.showCategories(response.data)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (mvpView?.isActive() == true) {
                            mvpView?.hideLoadingView()
                            mvpView?.showError(e)
                        }
                    }

                    override fun onComplete() {}
                })
    }

}
