/*
 * Holds one article video's duration, ids, type, URL and pixel size, each defaulting to zero or
 * null.
 */
package com.lorlanex.android.apps.ui.resource.article.entity

/**
 * @description: 文章相关视频信息
 */
class ArticleVideoInfo {
    var duration: Float = 0.0f
    var id: Int = 0
    var resId: Int = 0
    var resType: String? = null
    var url: String? = null
    var height: Int = 0
    var width: Int = 0

}
