/*
 * Groups two contract interfaces: a presenter that switches a loading state, and a view that shows
 * a page of list items.
 */
package app.collect.presenter

import app.http.state.ListItem
import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView

class CollectContracts {

    interface LoadingView<V : MvpView?> : MvpPresenter<V> {
        fun setLoading(isLoading: Boolean)

    }

    interface CollectListView: MvpView {
        fun showList(lis: List<ListItem>, isFirstPage: Boolean)


    }
}
