/*
 * Declares the material screen's presenter and view. It covers classify channels, labels, the
 * recommend and further pages, a download list and single downloads, and gives the view a separate
 * error callback for each kind of request.
 */
package app.home.index.presenter

import app.http.state.ListItem
import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView
import com.lorlanex.android.apps.api.response.IndexMaterialClassifyRes
import com.lorlanex.android.apps.api.response.IndexMaterialLabelRes
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialDownloadBean

class MaterialContract {

    interface MaterialPresenter<V: MvpView>: MvpPresenter<V> {
        /**
         * parentId and channelId are nullable, so an implementation has to accept a missing parent
         * or channel.
         */
        fun loadClassifyChannels(parentId: Int?)
        fun loadMaterialPage(parentId: Int?, channelId: Int?, refreshData: Boolean)
        fun saveMaterials(dataList: ArrayList<ListItem>)
        fun downloadMaterial(bean: IndexMaterialDownloadBean)
        fun refreshMaterials()
    }

    interface MaterialView: MvpView {

        fun showChannels(dataList: List<IndexMaterialClassifyRes.Channel>?)

        /**
         * Classify failures have their own callback, kept apart from the load, recent, more and
         * download error callbacks below.
         */
        fun showClassifyError(throwable: Throwable)

        fun showLabels(dataList: List<IndexMaterialLabelRes.Label>?)

        /**
         * The refreshData flag comes back with the list so the view can tell a reload from a
         * further page.
         */
        fun showRecommendList(dataList: List<ListItem>,
                              refreshData: Boolean)

        fun showMoreList(dataList: List<ListItem>, refreshData: Boolean)

        fun showDownloadList(dataList: List<ListItem>)

        /**
         * A single switch that turns the loading indicator on or off, unlike the paired show and
         * hide calls of MvpView.
         */
        fun setLoadingState(showLoading: Boolean)

        fun showLoadError(e: Throwable)

        fun showRecentError(e: Throwable)

        fun showMoreError(throwable: Throwable)

        fun showDownloadError(e: Throwable)
    }
}
