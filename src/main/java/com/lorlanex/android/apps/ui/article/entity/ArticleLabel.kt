/*
 * One article label with a numeric id and a nullable name, kept in ArticleInfo.labels.
 */
package com.lorlanex.android.apps.ui.article.entity

class ArticleLabel {
    var id: Int = 0
    var name: String? = null
}
