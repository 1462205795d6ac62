/*
 * Declares a presenter that records reads and shares of a resource; its view has no callbacks.
 */
package app.resource.comment

import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView

interface StatContract {

    interface View2 : MvpView {
    }

    interface Presenter : MvpPresenter<View2> {
        fun recordRead(resourceId: Long, resourceType: Int)
        fun recordShare(resourceId: Long, resourceType: Int)
    }
}
