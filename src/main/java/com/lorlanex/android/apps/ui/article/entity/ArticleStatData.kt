/*
 * Per-article counters, all starting at 0. Heat and view counts are Long and the rest are Int. The
 * class is Serializable so it can be passed as a whole.
 */
package com.lorlanex.android.apps.ui.article.entity

import java.io.Serializable

class ArticleStatData : Serializable {
    var heatNum: Long = 0
    var agreeCount: Int = 0
    var commentCount: Int = 0
    var collectCount: Int = 0
    var lookCount: Long = 0
    var recommendNum: Int = 0
    var downloadCount: Int = 0
    var forwardCount: Int = 0

}
