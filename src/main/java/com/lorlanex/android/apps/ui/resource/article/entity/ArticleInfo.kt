/*
 * Holds an article's data as mutable fields that default to null or zero, and Gson fills it when
 * it is nested in CollectResourceInfo. The id, title and H5 share URL come from ShareModel.
 */
package com.lorlanex.android.apps.ui.resource.article.entity

import com.lorlanex.android.apps.ui.author.model.AuthorInfo
import com.lorlanex.android.apps.ui.resource.entity.ResourceLabel
import com.lorlanex.android.apps.ui.resource.entity.ResourceStatData

/**
 * @description: 文章
 */
open class ArticleInfo :ShareModel(){
    var imgUrl : String? = null
    var createDate: String? = null
    var description: String? = null
    var topStatus: Int = 0
    var parentCategoryId: Int = 0
    var categoryId: Int = 0

    var content: String? = null
    var keywords: String? = null
    var publishStatus: Int = 0
    var publishTime: String? = null
    var categoryName: String? = null
    var source: String? = null
    var orgUrl: String? = null
    var weight: Int = 0
    var isCollect: Int = 0
    var type: Int = 0
    var channelIds: String? = null
    var videoId: Int = 0
    var isAgree: Int = 0  // 0 未点赞   1 已点赞
    var shareUrlWeb: String? = null  // web端分享地址
    var oriStatus: Int = 0
    var channelDetailList: List<ChannelInfo>? = null
    /**
     * Declared as a MutableList, unlike channelDetailList and labels, so holders can edit the
     * video entries in place.
     */
    var videoDataList: MutableList<ArticleVideoInfo>? = null
    var statData: ResourceStatData? = null
    var author: AuthorInfo? = null
    var labels:List<ResourceLabel>? = null

}
