/*
 * Loads the second-level category list of a category from the API and shows it on the view after
 * reordering. The API request writes each non-null response to the disk cache as JSON on the io
 * thread. It is then subscribed, with the loading view shown at subscription and the result
 * handled on the main thread. A cache-reading Observable is also assembled; it falls back to
 * preference data and, on error, to an empty response. In onNext the entry named "推荐" is moved to
 * the front and the one named "快讯" is removed before the list reaches the view.
 */
package app.home.index.presenter

import android.content.Context
import app.analytics.PreferenceStore
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import app.mvp.paging.BasePresenter
import com.google.gson.Gson
import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.response.IndexSecondCategoryRes
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections

class SecondCategoryPresenterImpl<V : IndexSecondCategoryContract.IndexSecondCategoryView>
    constructor(private val mContext: Context, private val simpleDiskLruCache: SimpleDiskLruCache)
    : BasePresenter<V>(), IndexSecondCategoryContract.IndexSecondCategoryPresenter<V> {

    override fun loadSecondCategories(categoryId: Int) {
        val apiRequest = ApiFactory.getInstance().adminApi.getSecondCategoryList(categoryId, 1)
            .doOnNext {
                if (it != null) {
                    val response = Gson().toJson(it)
                    // The reader below uses the same key, so both places must change together.
                    simpleDiskLruCache.writeCache("key_relate_user_list_cache", response)
                }
            }
            .subscribeOn(Schedulers.io())

        // Built but never subscribed, so the cached list is not emitted
        Observable.create<IndexSecondCategoryRes> { emitter ->
            try {

                // This starts as an empty response, so an empty result is emitted rather than
                // nothing when no cache entry exists.
                var canUse: IndexSecondCategoryRes = IndexSecondCategoryRes()

                if (simpleDiskLruCache.hasCache("key_relate_user_list_cache")) {
                    val cache = simpleDiskLruCache.readCache("key_relate_user_list_cache")
                    // An entry that exists but reads as null or empty falls back to the categories
                    // kept in PreferenceStore.
                    if (cache.isNullOrEmpty()) {
                        val categories = PreferenceStore.getSecondCategories(mContext)
                        canUse = IndexSecondCategoryRes(categories)
                    } else {
                        canUse = Gson().fromJson(cache, IndexSecondCategoryRes::class.java)
                    }

                }
                emitter.onNext(canUse)
            } catch (e: Throwable) {
                // Read or parse failures, such as malformed JSON, go to onError, where
                // EmptyCategoryMapper replaces them with an empty response.
                emitter.onError(e)
            }
        }.onErrorResumeNext(EmptyCategoryMapper())

        apiRequest
            .doOnSubscribe {
                if (mvpView?.isActive() == true) {
                    mvpView.showLoadingView()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<IndexSecondCategoryRes>() {
                override fun onNext(t: IndexSecondCategoryRes) {
                    if (mvpView?.isActive() != true) return
                    mvpView.hideLoadingView()
                    // A response with null data returns here after the loading view is hidden, so
                    // the view receives no list at all.
                    val data = t?.data?:return
                    if (!data.isNullOrEmpty()) {
                        // Both indexes stay -1 until found. "推荐" is looked for only after index 0
                        // and "快讯" at any index, and the loop stops once both are found.
                        var indexRecommend = -1
                        var indexFast = -1
                        for (index in 0 until data.size) {
                            if (index != 0 && "推荐" == data[index].name) {
                                indexRecommend = index
                            }
                            if ("快讯" == data[index].name) {
                                indexFast = index
                            }
                            if (indexRecommend >= 0 && indexFast >= 0) {
                                break
                            }
                        }
                        // For example, with [快讯, A, 推荐] indexRecommend is 2 and indexFast is 0.
                        // The swap gives [推荐, A, 快讯], so 快讯 now sits at indexRecommend, and
                        // removing that index yields [推荐, A].
                        if (indexRecommend > 0) {
                            Collections.swap(data, 0, indexRecommend)
                        }
                        if (indexFast >= 0) {
                            if (indexFast == 0 && indexRecommend > 0) {
                                data.removeAt(indexRecommend)
                            } else {
                                // Here the swap did not move 快讯. For example, [A, 快讯, 推荐] becomes
                                // [推荐, 快讯, A], and removing index 1 gives [推荐, A].
                                data.removeAt(indexFast)
                            }
                        }
                    }

                    mvpView.showSecondCategories(data)
                }

                // Errors from the API request hide the loading view and go to the view's
                // one-argument showError.
                override fun onError(e: Throwable) {
                    if (mvpView?.isActive() != true) return
                    mvpView.hideLoadingView()
                    mvpView.showError(e)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Replaces any error with a single empty response, so the stream ends with an empty result
     * instead of a failure.
     */
    internal class EmptyCategoryMapper : Function<Throwable, ObservableSource<out IndexSecondCategoryRes>> {
        override fun apply(t: Throwable): ObservableSource<out IndexSecondCategoryRes> {
            val res = IndexSecondCategoryRes()
            return Observable.just(res)
        }
    }
}
