/*
 * Holds the article shared by every article list item plus mutable per-item flags. The fragment
 * sets itemClickListener on video items, and onItemClick receives the whole model, including its
 * fromPage.
 */
package com.lorlanex.android.apps.ui.home.index.model

import com.lorlanex.android.apps.ui.resource.article.entity.ArticleInfo
import app.http.state.ListItem

abstract class BaseArticleModel internal constructor(open val data: ArticleInfo) :
    ListItem {

    interface ItemClickListener {
        fun onItemClick(model: BaseArticleModel)
    }

    var isLastItem = false

    var itemClickListener: ItemClickListener? = null

    var fromSearch = false
    var searchKeyWork: String? = null
    var fromPage: String? = null
}
