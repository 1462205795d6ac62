/*
 * Mutable holder for one question with its metadata, author, labels, stats and list of answers;
 * every field has a default, so missing values read as null or zero.
 */
package com.lorlanex.android.apps.ui.questionandanswer.model

import com.lorlanex.android.apps.ui.author.model.AuthorInfo
import com.lorlanex.android.apps.ui.resource.article.entity.ChannelInfo
import com.lorlanex.android.apps.ui.resource.entity.ResourceLabel
import com.lorlanex.android.apps.ui.resource.entity.ResourceStatData

class QuestionAndAnswerInfo {

    var content: String? = null
    var createDate: Long? = null
    var isCollect: Int = 0
    var isAgree: Int = 0
    var labels: List<ResourceLabel>? = null
    var title: String? = null
    var shareUrlH5: String? = null
    var statData: ResourceStatData? = null
    var id: Long = 0
    var imgUrl: String? = null
    var updateDate: Long? = null
    var author: AuthorInfo? = null
    /**
     * QuestionAndAnswerModel rewrites the content of only the first entry, in place, when it wraps
     * this object.
     */
    var answers: List<AnswerInfo>? = null
    var channelDetailList: MutableList<ChannelInfo>? = null
    var channelIds: String? = null
    var categoryId = 0
    var parentCategoryId: Int? = 0
    var categoryName: String? = null
    var keywords: String? = null
    var publishTime: String? = null
    var publishStatus: Int? = 0
    var topStatus: Int? = 0
    var weight: Int? = 0

}
