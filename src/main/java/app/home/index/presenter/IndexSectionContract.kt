/*
 * Declares a presenter with two separate section loads and a view with one display method for each
 * section, A and B.
 */
package app.home.index.presenter

import app.http.state.ListItem
import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView

class IndexSectionContract {

    interface IndexSectionPresenter<V: MvpView>: MvpPresenter<V> {

        fun loadSectionA()

        fun loadSectionB()
    }

    interface IndexSectionView: MvpView {

        fun showSectionA(dataList: List<ListItem>)

        fun showSectionB(dataList: List<ListItem>)
    }
}
