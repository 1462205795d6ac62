package com.lorlanex.android.apps.api.response

import com.lorlanex.android.apps.ui.resource.article.entity.ArticleInfo

/**
 * Articles related to one article (article/find-related-recommend), sent as a plain array with no
 * paging.
 */
class RelationArticleListResponse(
    var data: List<ArticleInfo>? = null
) : AdminApiBaseRes()
