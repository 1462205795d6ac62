/*
 * One video attached to an article: resource ids, type, url, size and duration, with 0 or null
 * defaults.
 */
package com.lorlanex.android.apps.ui.article.entity

class ArticleVideoInfo {
    var duration: Float = 0f
    var id: Int = 0
    var resId: Int = 0
    var resType: String? = null
    var url: String? = null
    var height: Int = 0
    var width: Int = 0
}
