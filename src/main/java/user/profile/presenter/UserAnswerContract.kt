/*
 * Declares a paged list view of answers that also accepts a total count.
 */
package user.profile.presenter

import app.http.state.ListItem
import app.mvp.paging.PageListView

class UserAnswerContract {

    interface AnswerListView : PageListView<ListItem> {
        fun setTotalCount(totalCount: Long)
    }
}
