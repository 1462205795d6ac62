/*
 * Declares a presenter that submits a list of second-level categories;
 * SecondCategoryUpdatePresenterImpl implements it.
 */
package app.home.index.presenter

import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView
import com.lorlanex.android.apps.api.response.IndexSecondCategoryRes

class SecondCategoryUpdateContract {
    interface SecondCategoryUpdatePresenter<V : MvpView> : MvpPresenter<V> {
        fun updateSecondCategoryList(dataList: List<IndexSecondCategoryRes.SecondCategoryBean>)
    }
}
