/*
 * Models the admin API reply for a user's published articles, wrapping a nullable page of article
 * records together with a total count.
 */
package com.lorlanex.android.apps.api.response

import com.lorlanex.android.apps.ui.resource.article.entity.ArticleInfo

class UserPublishedArticleResponse(data: RecordsBean? = null) : AdminApiBaseRes() {

    data class RecordsBean(
        val records: List<UserPublishedArticleInfo>? = null,
        var total: Long? = null
    )

    /**
     * Extends ArticleInfo with per-article counters that start at zero; heat and view counts are
     * Long, the others Int.
     */
    class UserPublishedArticleInfo : ArticleInfo() {
        var recommendNum: Int = 0
        var downloadCount: Int = 0
        var commentCount: Int = 0
        var heatNum: Long = 0
        var forwardCount: Int = 0
        var collectCount: Int = 0
        var agreeCount: Int = 0
        var lookCount: Long = 0
    }

    var data: RecordsBean? = data
}
