/*
 * Loads one page of a user's published articles on each getData call and turns each non-null
 * record into a list item chosen by its type. Before wrapping, every record gets a fresh
 * ResourceStatData filled from its own heat, forward, look and recommend counts. The view receives
 * the total count first, falling back to 0 when it is absent. The page counter resets to 1 on
 * refresh and advances after each response handled while the view is active.
 */
package user.profile.presenter

import com.lorlanex.android.apps.api.ApiFactory
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter
import com.lorlanex.android.apps.api.response.UserPublishedArticleResponse
import com.lorlanex.android.apps.ui.home.index.model.ArticleMiddleFullVideoModel
import com.lorlanex.android.apps.ui.home.index.model.ArticleRightSmallImgModel
import com.lorlanex.android.apps.ui.resource.entity.ResourceStatData
import app.http.state.ListItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import user.profile.presenter.UserArticleContract.ArticleListView

class UserArticlePresenter<V : ArticleListView> : BaseGetPageDataPresenter<ListItem, V>() {

    var userId: Long = 0
    private var page = 1

    override fun getData(isShowLoadingDialog: Boolean, refresh: Boolean) {

        if (refresh) page = 1

        ApiFactory.getInstance().adminApi.userPublishedArticle(userId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<UserPublishedArticleResponse> { response ->
                if (mvpView?.isActive == true){
                    mvpView?.setTotalCount(response?.data?.total?: 0L)
                    val data = ArrayList<ListItem>()
                    response?.data?.records?.forEach {
                        if (it != null) {
                            // A new stats object replaces any existing one, so it carries only the
                            // four counters copied below.
                            it.statData = ResourceStatData()
                            it.statData?.heatNum = it.heatNum
                            it.statData?.forwardCount = it.forwardCount
                            it.statData?.lookCount = it.lookCount
                            it.statData?.recommendNum = it.recommendNum
                            // Type 1 is listed as a small-image article, type 2 as a full-width video; others are skipped
                            when (it.type) {
                                1 -> data.add(ArticleRightSmallImgModel(it).also {
                                    // Every item built here, of either type, is tagged with the
                                    // same fixed fromPage label.
                                    it.fromPage = "账号主页"
                                })
                                2 -> data.add(ArticleMiddleFullVideoModel(it).also {
                                    it.fromPage = "账号主页"
                                })
                            }
                        }
                    }
                    // Advances even when every record was skipped, because the page itself was
                    // fetched. An empty list still reaches handleCallBackWithDataList.
                    page++
                    handleCallBackWithDataList(data, refresh)
                }
            }, Consumer<Throwable> {
                if (mvpView?.isActive == true) {
                    mvpView?.hideLoadingView()
                    mvpView?.showError(true, it)
                }

            })
            .also {
                compositeDisposable.add(it)
            }
    }
}
