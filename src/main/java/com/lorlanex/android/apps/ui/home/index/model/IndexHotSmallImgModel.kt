/*
 * Wraps an ArticleInfo as a list item whose type() reports the item_index_hot_news_small_img
 * layout resource id, exposed statically as ITEM_TYPE.
 */
package com.lorlanex.android.apps.ui.home.index.model

import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.resource.article.entity.ArticleInfo

class IndexHotSmallImgModel(data: ArticleInfo) : BaseArticleModel(data) {

    override fun type(): Int {
        return ITEM_TYPE
    }

    companion object {
        @JvmField
        val ITEM_TYPE: Int = R.layout.item_index_hot_news_small_img
    }

}
