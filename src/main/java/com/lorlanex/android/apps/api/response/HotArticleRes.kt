/*
 * Response for a page of articles, where data holds the article records together with paging
 * counters and the sort orders applied.
 */
package com.lorlanex.android.apps.api.response

import com.lorlanex.android.apps.ui.resource.article.entity.ArticleInfo

data class HotArticleRes(
    val data: Data
) : AdminApiBaseRes() {

    data class Data(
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

    /**
     * One sort instruction, made of the column name and whether that column sorts ascending.
     */
    data class Order(
        val asc: Boolean,
        val column: String
    )

}
