/*
 * Pairs a presenter that loads the channel list with a view that shows it, together with the
 * refreshData flag of the request.
 */
package app.home.index.presenter

import app.http.state.ListItem
import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView

class ChannelLoadContract {

    interface ChannelLoadPresenter<V: MvpView>: MvpPresenter<V> {
        fun loadChannels(refreshData: Boolean)
    }

    interface ChannelLoadView: MvpView {

        fun showChannels(refreshData: Boolean, dataList: List<ListItem>)
    }
}
