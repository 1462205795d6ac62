/*
 * Declares the calls between the related-apps screen and its presenter: the view receives a page
 * of related apps.
 */
package app.relation.mvp

import com.lorlanex.android.apps.api.response.RelationAppResponse

import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView

interface RelationAppContract {
    interface RelationAppView : MvpView {
        fun onGetRelationApp(relationApps: List<RelationAppResponse.RelationApp>)
    }

    interface RelationAppPresenterContract : MvpPresenter<RelationAppView> {
        fun fetchRelationApps()
    }
}
