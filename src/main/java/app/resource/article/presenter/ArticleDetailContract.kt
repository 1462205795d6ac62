/*
 * Declares the two sides of the article detail screen: the presenter starts the detail and
 * related-article loads, and the view receives each result or error through its matching callback.
 */
package app.resource.article.presenter

import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView
import com.lorlanex.android.apps.ui.resource.article.entity.ArticleInfo

interface ArticleDetailContract {

    interface ArticleDetailView : MvpView {

        fun showArticleDetail(articleInfo: ArticleInfo)
        fun showRelationArticles(data: List<ArticleInfo>?)

        fun showRelationError(e: Throwable?)
        fun showDetailError(e: Throwable?)
    }

    interface Presenter : MvpPresenter<ArticleDetailView> {
        fun loadRelationArticles(
            ids: Array<Long>?,
            categories: Array<Int>?,
            ignoreIds: MutableList<Int>?,
            pageSize: Int
        )

        fun loadArticleDetail(id: Long)
    }
}
