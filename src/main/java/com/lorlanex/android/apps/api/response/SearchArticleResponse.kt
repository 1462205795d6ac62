package com.lorlanex.android.apps.api.response

import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerInfo
import com.lorlanex.android.apps.ui.resource.article.entity.ArticleInfo

/**
 * Result of the text searches (search/search-article-recommend, search/resource-text): one page per
 * searchResType asked for, and null for the kinds not asked for.
 */
class SearchArticleResponse(
    var data: Data? = null
) : AdminApiBaseRes() {

    /**
     * searchResType 0 fills pageArticleAll, 1 pageArticleNormal, 2 pageArticleVideo, 3 pageMaterial,
     * 4 and 5 pageQuestion.
     */
    data class Data(
        val pageArticleAll: Page<ArticleInfo>? = null,
        val pageArticleNormal: Page<ArticleInfo>? = null,
        val pageArticleVideo: Page<ArticleInfo>? = null,
        val pageMaterial: Page<IndexMaterialListRes.IndexMaterialBean>? = null,
        val pageQuestion: Page<QuestionAndAnswerInfo>? = null
    )

    data class Page<T>(
        val current: Int? = 0,
        val pages: Int? = 0,
        val records: List<T>? = null,
        val size: Int? = 0,
        val total: Int? = 0
    )
}
