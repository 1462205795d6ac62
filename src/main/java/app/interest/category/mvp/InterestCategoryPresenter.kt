/*
 * Loads and saves the user's interest categories and passes each result to the view.
 * loadCategories fetches all categories and hands the list, or an error, to the view, showing and
 * hiding the loading view around it. saveCategories reads the categories stored in
 * PreferenceStore, joins their ids into one comma-separated string and sends it, then starts
 * MyIntentService. Each callback reaches the view only while it exists and reports itself active,
 * so late results for a closed screen are dropped.
 */
package app.interest.category.mvp

import android.content.Context

import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseMvpPresenter
import com.lorlanex.android.apps.api.response.InterestCategoryResponse
import com.lorlanex.android.apps.service.MyIntentService
import com.lorlanex.android.apps.ui.interestexam.entity.BooleanResponse

import app.analytics.PreferenceStore
import app.account.error.ApiException
import app.interest.category.mvp.InterestCategoryContract.InterestCategoryPresenterContract
import app.interest.category.mvp.InterestCategoryContract.InterestCategoryView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class InterestCategoryPresenter : BaseMvpPresenter<InterestCategoryView>(),
    InterestCategoryPresenterContract {
    override fun saveCategories(context: Context) {
        // The chosen categories come from local preferences, not from the view.
        val categories = PreferenceStore.getIntentCategories(context)
        val intentionIds = StringBuffer()
        // Each id gets a trailing comma; for ids 3 and 7 the buffer reads "3,7,".
        categories?.takeIf { it.isNotEmpty() }?.forEach {
            intentionIds.append(it.getId()).append(",")
        }
        // Length above one means at least one id was added; with a null or empty list nothing is
        // sent and the service is not started.
        if (intentionIds.length > 1) {
            // Removes the trailing comma, so "3,7," becomes "3,7".
            intentionIds.delete(intentionIds.length - 1, intentionIds.length)
            val schoolId = 1
            ApiFactory.getInstance().adminApi.saveUserIntentCategoryList(schoolId, intentionIds.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(object : Consumer<Disposable> {
                    override fun accept(t: Disposable) {
                        mvpView?.takeIf {
                            it.isActive
                        }?.showLoading()
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BooleanResponse> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(result: BooleanResponse) {
                        mvpView?.takeIf {
                            it.isActive
                        }?.apply {
                            // Loading is hidden before either result is shown, so the indicator
                            // never stays up after a reply.
                            hideLoading()
                            if (result == null) {
                                showSaveError(ApiException("save intent category data is null"))
                            } else {
                                showSaveSuccess()
                            }
                        }
                    }

                    // A failed request also hides loading, then passes the throwable to the view.
                    override fun onError(e: Throwable) {
                        mvpView?.takeIf {
                            it.isActive
                        }?.apply {
                            hideLoading()
                            showSaveError(e)
                        }
                    }

                    override fun onComplete() {
                    }

                })
            // Starts the upload right after subscribing, without waiting for the save reply.
            MyIntentService.startUploadInterestExam(context)
        }
    }

    /**
     * Fetches all categories; the subscription goes into compositeDisposable so it can be disposed
     * with the presenter.
     */
    override fun loadCategories() {
        val schoolId = 1
        compositeDisposable.add(ApiFactory.getInstance().adminApi.getAllCategoryList(schoolId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(object : Consumer<Disposable> {
                override fun accept(t: Disposable) {
                    mvpView?.takeIf {
                        it.isActive
                    }?.apply {
                        // Uses the loading view, unlike saving, which uses showLoading.
                        showLoadingView()
                    }
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<InterestCategoryResponse>() {
                // A null response becomes an ApiException shown as a category error; otherwise the
                // response data, which may be null, goes to the view.
                override fun onNext(response: InterestCategoryResponse) {
                    mvpView?.takeIf {
                        it.isActive
                    }?.apply {
                        hideLoadingView()
                        if (response == null) {
                            showCategoryError(ApiException("category data is null"))
                        } else {
                            showCategories(response.getData())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mvpView?.takeIf {
                        it.isActive
                    }?.apply {
                        hideLoadingView()
                        showCategoryError(e)
                    }
                }

                override fun onComplete() {
                }
            })
        )
    }
}
