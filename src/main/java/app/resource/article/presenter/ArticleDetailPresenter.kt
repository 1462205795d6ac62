/*
 * Fetches one article's detail and a list of related articles through the admin API and hands each
 * result to the attached view. Both loads run the request on the IO scheduler, deliver on the
 * Android main thread, and register their observer in the CompositeDisposable given to the base
 * presenter, so disposing that container cancels pending requests. Each callback reads mvpView
 * afresh and reports only when a view is attached and active, so results that arrive after the
 * screen has gone are dropped.
 */
package app.resource.article.presenter

import android.util.Log
import app.resource.article.presenter.ArticleDetailContract.ArticleDetailView
import app.resource.article.presenter.ArticleDetailContract.Presenter
import app.account.error.ApiException
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseMvpPresenter
import com.lorlanex.android.apps.api.response.ArticleInfoResponse
import com.lorlanex.android.apps.api.response.RelationArticleListResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

open class ArticleDetailPresenter(compositeDisposable: CompositeDisposable) :
    BaseMvpPresenter<ArticleDetailView>(compositeDisposable), Presenter {


        /**
         * Passes the caller's ids, categories, ignored ids and page size through unchanged, while
         * the other request arguments are fixed in this call. On success the response's data list,
         * which may be null, goes to showRelationArticles. Any stream error goes to
         * showRelationError.
         */
        override fun loadRelationArticles(ids: Array<Long>?, categories: Array<Int>?, ignoreIds: MutableList<Int>?, pageSize: Int) {
        compositeDisposable.add(
            ApiFactory.getInstance().adminApi
                .getRelationArticleList(4,
                    ids,
                    0,
                    arrayOf(1),
                    null,
                    categories,
                    ignoreIds,
                    1,
                    pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(NoopSubscribeConsumer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RelationArticleListResponse>() {
                    override fun onNext(relationArticleListResponse: RelationArticleListResponse) {
                        val view = mvpView
                        if (view != null && view.isActive) {
                            if (relationArticleListResponse == null) {
                                view.showRelationError(ApiException("category data is null"))
                            } else {
                                val data = relationArticleListResponse.data
                                view.showRelationArticles(data);
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        val view = mvpView
                        if (view != null && view.isActive) {
                            view.showRelationError(e);
                        }
                    }

                    // Nothing to do on completion, because results are handled in onNext.
                    override fun onComplete() {
                    }
                }))

    }

    /**
     * Loads one article by id. On success the response's data goes to showArticleDetail, and a
     * stream error reaches showDetailError.
     */
    override fun loadArticleDetail(id: Long) {
        Log.i("55555555", "ArticleDetailPresenter compositeDisposable add")
        compositeDisposable.add(
            ApiFactory.getInstance().adminApi
                .getArticleDetailInfo(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(DetailSubscribeLogger)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<ArticleInfoResponse>() {
                    override fun onNext(articleInfoResponse: ArticleInfoResponse) {
                        val view = mvpView
                        if (view != null && view.isActive) {
                            if (articleInfoResponse == null) {
                                view.showDetailError(ApiException("category data is null"))
                            } else {
                                val data = articleInfoResponse.data
                                view.showArticleDetail(data);
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        val view = mvpView
                        if (view != null && view.isActive) {
                            view.showDetailError(e);
                        }
                    }

                    override fun onComplete() {
                    }
                }))
    }

    /**
     * Subscribe hook that does nothing, used by the related-article load.
     */
    object NoopSubscribeConsumer : Consumer<Disposable> {
        @Throws(Throwable::class)
        override fun accept(disposable: Disposable) {
            // No Op
        }
    }

    /**
     * Subscribe hook that logs when the detail request is subscribed, pairing with the log written
     * just before it is added.
     */
    object DetailSubscribeLogger : Consumer<Disposable> {
        @Throws(Throwable::class)
        override fun accept(disposable: Disposable) {
            Log.i("55555555", "ArticleDetailPresenter doOnSubscribe")
        }
    }
}
