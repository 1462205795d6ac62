/*
 * Declares a presenter that loads the index banner, and a paging list view that receives a
 * possibly null banner model plus a separate recommend list.
 */
package app.home.index.presenter

import app.http.state.ListItem
import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView
import app.mvp.paging.PageListView
import com.lorlanex.android.apps.ui.home.index.model.IndexRecommendBannerModel

class IndexBannerContract {

    interface IndexBannerPresenter<V: MvpView>: MvpPresenter<V> {

        fun loadBanner()
    }

    interface IndexBannerView: PageListView<ListItem> {

        fun showBanner(bannerModel: IndexRecommendBannerModel?)

        fun showRecommendList(dataList: List<ListItem>)
    }
}
