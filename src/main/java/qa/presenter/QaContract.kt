/*
 * Declares a paged list view that also receives the total result count.
 */
package qa.presenter

import app.http.state.ListItem
import app.mvp.paging.PageListView

class QaContract {
    interface MvpView : PageListView<ListItem> {
        fun showTotal(total: Long)
    }
}
