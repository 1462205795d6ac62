/*
 * Pairs an MVP presenter that loads interest categories with a view that receives either the
 * category list or an error.
 */
package app.interest.category

import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView
import com.lorlanex.android.apps.ui.interestexam.entity.InterestCategory

class InterestCategoryContract {

    interface Presenter : MvpPresenter<View> {
        fun loadCategories()
    }

    interface View : MvpView {

        fun showCategories(categories: List<InterestCategory>?)

        fun showError(error: Throwable?)

    }
}
