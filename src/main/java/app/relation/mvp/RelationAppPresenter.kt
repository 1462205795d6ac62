/*
 * Fetches related apps one page at a time and hands each page's records to the view. pageIndex
 * starts at 1 and moves forward after every reply that reaches an active view, so repeated
 * fetchRelationApps calls load pages 1, 2, 3 and on. Callers can read or reset the page with the
 * accessors.
 */
package app.relation.mvp

import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseMvpPresenter
import com.lorlanex.android.apps.api.response.RelationAppResponse

import app.relation.mvp.RelationAppContract.RelationAppPresenterContract
import app.relation.mvp.RelationAppContract.RelationAppView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class RelationAppPresenter : BaseMvpPresenter<RelationAppView>(), RelationAppPresenterContract {
    /**
     * Next page to request; setPageIndex(1) restarts from the first page.
     */
    private var pageIndex = 1

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun getPageIndex(): Int {
        return pageIndex
    }

    override fun fetchRelationApps() {
        compositeDisposable.add(ApiFactory.getInstance().adminApi.getRelationAppList(pageIndex)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(NoOpConsumer.instance)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RelationAppResponse>() {
                override fun onNext(response: RelationAppResponse) {
                    mvpView?.takeIf { it.isActive }?.apply {
                        // Advanced even when the response carries no records, so an empty reply
                        // still moves to the next page.
                        pageIndex++
                        response?.data?.records?.also {
                            onGetRelationApp(it)
                        }
                    }
                }

                // Errors only check the view; nothing is reported and pageIndex stays put, so the
                // next fetch retries the same page.
                override fun onError(e: Throwable) {
                    mvpView?.takeIf { it.isActive }
                }

                override fun onComplete() {
                }
            })
        )
    }

    /**
     * Subscription hook that does nothing; one shared instance serves every fetch.
     */
    private class NoOpConsumer<T> : Consumer<Disposable> {
        override fun accept(t: Disposable) {

        }

        companion object {
            val instance = NoOpConsumer<Disposable>()
        }
    }
}
