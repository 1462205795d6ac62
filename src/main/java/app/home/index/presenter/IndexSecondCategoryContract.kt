/*
 * Declares the presenter that loads second-level categories for a category id, and the view that
 * receives the list or the failure; SecondCategoryPresenterImpl implements both sides.
 */
package app.home.index.presenter

import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView
import com.lorlanex.android.apps.api.response.IndexSecondCategoryRes

class IndexSecondCategoryContract {

    interface IndexSecondCategoryPresenter<V: MvpView>: MvpPresenter<V> {

        fun loadSecondCategories(categoryId: Int)
    }

    interface IndexSecondCategoryView: MvpView {

        fun showSecondCategories(dataList: List<IndexSecondCategoryRes.SecondCategoryBean>)

        fun showError(throwable: Throwable?)
    }
}
