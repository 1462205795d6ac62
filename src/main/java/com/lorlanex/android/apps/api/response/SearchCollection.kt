/*
 * Groups the sections of the combined search page into one mutable object; every slot starts as
 * null, so code reading it must treat each section as possibly absent.
 */
package com.lorlanex.android.apps.api.response

import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionSearchChannelInfo
import com.lorlanex.android.apps.ui.search.entity.SearchArticleInfo
import com.lorlanex.android.apps.ui.search.entity.SearchMaterialInfo

class SearchCollection {

    // 综合页中文章
    var pageArticleNormal: SearchArticleInfo? = null

    // 综合页中视频
    var pageArticleVideo: SearchArticleInfo? = null

    // 综合页中文字 & 视频
    var pageArticleAll: SearchArticleInfo? = null

    // 综合页中干货资料
    var pageMaterial: SearchMaterialInfo? = null

    // 综合页中问答
    var pageQuestion: QuestionSearchChannelInfo? = null
}
