/*
 * Models one page of collected resources, with Int and Boolean paging fields at the top level and
 * the page's items in records, each item wrapping an article.
 */
package com.lorlanex.android.apps.ui.resource.article.entity

import com.google.gson.annotations.SerializedName

/**
 * @description: 我的收藏 -- 收藏的资料
 */
class CollectResourceInfo {
    var total: Int = 0
    var size: Int = 0
    var current: Int = 0
    var isHitCount: Boolean = false
    var isOptimizeCountSql: Boolean = false
    var isSearchCount: Boolean = false
    var pages: Int = 0

    /**
     * Gson leaves this null when the JSON has no records key.
     */
    var records: List<Record>? = null
    class Record {
        var createDate: String? = null
        var id: Int = 0
        var objCoverImageUrl: String? = null
        var objId: Int = 0
        var objTitle: String? = null
        /**
         * Gson reads the JSON key resourceArticleDTO into this property, so the Kotlin name can
         * change without touching the key.
         */
        @SerializedName(value = "resourceArticleDTO")
        var resourceArticle: ArticleInfo? = null
        var siteId: Int = 0
        var uid: Int = 0
        var updateDate: String? = null

    }
}
