/*
 * Declares the calls between the interest category screen and its presenter. The view receives
 * loaded categories, load errors and save results, and the presenter offers loading and saving.
 */
package app.interest.category.mvp

import android.content.Context

import com.lorlanex.android.apps.ui.interestexam.entity.InterestCategory

import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView

interface InterestCategoryContract {
    interface InterestCategoryView : MvpView {
        fun showCategories(categories: List<InterestCategory>?)
        fun showCategoryError(ex: Throwable?)
        fun showSaveSuccess()
        fun showSaveError(ex: Throwable?)
    }

    interface InterestCategoryPresenterContract : MvpPresenter<InterestCategoryView> {
        fun loadCategories()
        fun saveCategories(context: Context)
    }
}
