/*
 * Holds one page of article search results, with paging counters, sort orders and the matched
 * ArticleInfo records for that page.
 */
package com.lorlanex.android.apps.ui.search.entity

import com.lorlanex.android.apps.ui.resource.article.entity.ArticleInfo

data class SearchArticleInfo(
        val current: Int,
        val hitCount: Boolean,
        val optimizeCountSql: Boolean,
        val orders: List<Order>,
        val pages: Int,
        val records: List<ArticleInfo>,
        val searchCount: Boolean,
        val size: Int,
        val total: Int
)
