/*
 * Declares a paged list view of articles that also accepts a total count.
 */
package user.profile.presenter

import app.http.state.ListItem
import app.mvp.paging.PageListView

class UserArticleContract {

    interface ArticleListView : PageListView<ListItem> {
        fun setTotalCount(totalCount: Long)
    }
}
