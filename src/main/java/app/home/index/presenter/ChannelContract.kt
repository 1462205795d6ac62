/*
 * Pairs a presenter that loads one channel's list by id with a view that receives the items and
 * the refreshData flag of the request.
 */
package app.home.index.presenter

import app.http.state.ListItem
import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView

class ChannelContract {

    interface ChannelPresenter<V: MvpView>: MvpPresenter<V> {

        fun loadChannel(refreshData: Boolean, id: Int)
    }

    interface ChannelView: MvpView {

        fun showChannelList(refreshData: Boolean, dataList: List<ListItem>)
    }
}
