/*
 * Presenter for a question detail screen that fetches one question's info and a list of related
 * questions through the admin API. Each request runs on the IO scheduler and delivers to the
 * Android main thread. Each subscription goes into the compositeDisposable given to the base
 * presenter, so disposing that container stops delivery of pending results. The two loads are
 * independent and can be called in any order. Each load ends in either a data call or an error
 * call on the attached DetailView, and null response data becomes an ApiException.
 */
package app.qa.detail.presenter

import android.util.Log
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseMvpPresenter
import com.lorlanex.android.apps.api.response.FindRelatedQuestionResponse
import com.lorlanex.android.apps.api.response.QuestionInfoResponse
import app.account.error.ApiException
import app.qa.detail.presenter.QaDetailContract.DetailPresenter
import app.qa.detail.presenter.QaDetailContract.DetailView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Both loads reach the view only while mvpView is set and isActive. Results or errors that arrive
 * after that are dropped.
 */
open class QaDetailPresenter(compositeDisposable: CompositeDisposable) : BaseMvpPresenter<DetailView>(compositeDisposable), DetailPresenter {

    /**
     * Each call starts a new request with its own observer, so calling twice sends two requests,
     * and both results can reach the view.
     */
    override fun loadQuestionDetail(questionId: Long) {
        Log.i("55555555", "ArticleDetailPresenter compositeDisposable add")
        // Registering the observer in compositeDisposable ties the request's lifetime to the
        // presenter's container rather than letting it run unowned.
        compositeDisposable.add(ApiFactory.getInstance().adminApi
                .getQuestionDetailInfo(questionId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()) // 该操作符指定 Observable 自身在哪个调度器上执行
                .doOnSubscribe { Log.i("55555555", "ArticleDetailPresenter doOnSubscribe") }
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()) // 该操作符指定 subscriber 的操作将在哪个调度器上观察这个 Observable。
                .subscribeWith(object : DisposableObserver<QuestionInfoResponse>() {
                    override fun onNext(response: QuestionInfoResponse) {
                        // Because of observeOn, this check runs on the main thread. It guards
                        // against a view that was detached or made inactive while the request was
                        // in flight.
                        if (mvpView != null && mvpView!!.isActive) {
                            // A response without data is reported through showInfoError as an
                            // ApiException, so showInfo never receives null.
                            if (response?.data == null) {
                                mvpView!!.showInfoError(ApiException("category data is null"))
                            } else {
                                mvpView!!.showInfo(response.data!!)
                            }
                        }
                    }

                    // Network and parsing failures come here instead of onNext, so the view sees
                    // them through the same showInfoError path as missing data.
                    override fun onError(t: Throwable) {
                        if (mvpView != null && mvpView!!.isActive) {
                            mvpView!!.showInfoError(t)
                        }
                    }

                    // Nothing to do on completion. Results and failures are already handled in
                    // onNext and onError.
                    override fun onComplete() {}
                }))
    }

    /**
     * The three arguments are passed to findRelatedQuestion unchanged, nulls included. The
     * remaining request arguments are fixed in the call.
     */
    override fun loadRelatedQuestions(sps: Array<Long>?, userTypeId: List<Int>?, certificateId: Array<Int>?) {
        Log.i("55555555", "getRelationQuestionList compositeDisposable add")
        compositeDisposable.add(ApiFactory.getInstance().adminApi
                .findRelatedQuestion(3, sps, 0, arrayOf(5), userTypeId, certificateId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()) // 该操作符指定 Observable 自身在哪个调度器上执行
                .doOnSubscribe { }
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()) // 该操作符指定 subscriber 的操作将在哪个调度器上观察这个 Observable。
                .subscribeWith(object : DisposableObserver<FindRelatedQuestionResponse>() {
                    // Completion only logs, so the view gets no separate signal when the stream
                    // ends.
                    override fun onComplete() {
                        Log.i("55555555", "getRelationQuestionList onComplete")
                    }

                    override fun onNext(response: FindRelatedQuestionResponse) {
                        Log.i("55555555", "getRelationQuestionList onNext")
                        if (mvpView != null && mvpView!!.isActive) {
                            // Missing data becomes showRelatedError here, the same way the detail
                            // load handles it.
                            if (response?.data == null) {
                                mvpView!!.showRelatedError(ApiException("category data is null"))
                            } else {
                                mvpView!!.showRelatedQuestions(response.data)
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        // The message is logged before the view check, so failures are recorded
                        // even when the view is gone.
                        Log.i("55555555", "getRelationQuestionList onError" + t?.message)
                        if (mvpView != null && mvpView!!.isActive) {
                            mvpView!!.showRelatedError(t)
                        }
                    }
                }))
    }
}
