package com.lorlanex.android.apps.ui.resource.entity

import java.io.Serializable

class ResourceStatData : Serializable {

    var collectCount: Int = 0//收藏数量
    var commentCount: Int = 0//评论数量
    var forwardCount: Int = 0//转发数量
    var agreeCount: Int = 0//点赞数量
    var downloadCount: Int = 0//下载数量
    var heatNum: Long = 0L//热度数量
    var lookCount: Long = 0L//浏览量
    var recommendNum: Int = 0 // 推荐资源数量
}
