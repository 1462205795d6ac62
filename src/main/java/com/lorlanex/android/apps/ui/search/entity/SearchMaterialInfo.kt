/*
 * Holds one page of material search results in the same shape as the article page, with
 * IndexMaterialBean records in place of articles.
 */
package com.lorlanex.android.apps.ui.search.entity

import com.lorlanex.android.apps.api.response.IndexMaterialListRes

data class SearchMaterialInfo(
        val current: Int,
        val hitCount: Boolean,
        val optimizeCountSql: Boolean,
        val orders: List<Order>,
        val pages: Int,
        val records: List<IndexMaterialListRes.IndexMaterialBean>,
        val searchCount: Boolean,
        val size: Int,
        val total: Int
)
