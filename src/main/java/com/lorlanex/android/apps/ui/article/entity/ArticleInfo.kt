/*
 * Holds one news article as a plain mutable object: content, dates, category, publish and pin
 * status, labels, videos, channels and counters, plus the id, share link and title inherited from
 * ShareModel. Ints default to 0 and every reference defaults to null, so callers must handle
 * absent strings and lists.
 */
package com.lorlanex.android.apps.ui.article.entity

/**
 * 资讯文章对象实体
 */
class ArticleInfo : ShareModel() {
    /**
     * 发布类型
     */
    var oriStatus = 0

    /**
     * 频道和状态
     */
    var channelDetailList: List<ChannelInfo>? = null

    /**
     * 可查看频道id
     */
    var channelIds: String? = null

    /**
     * 文章内容
     */
    var content: String? = null
    var createDate: String? = null
    var description: String? = null
    var imgUrl: String? = null
    /**
     * isAgree and isCollect are Int flags that start at 0, not Booleans.
     */
    var isAgree = 0
    var isCollect = 0

    /**
     * 关键词
     */
    var keywords: String? = null

    /**
     * 文章标签
     */
    var labels: MutableList<ArticleLabel>? = null

    /**
     * 原文链接
     */
    var orgUrl: String? = null
    var publishStatus: Int = 0
    var publishTime: String? = null
    var categoryId: Int = 0
    var categoryName: String? = null

    /**
     * 来源
     */
    var source: String? = null

    /**
     * 点赞转发等数据
     */
    var statData: ArticleStatData? = null

    /**
     * 栏目置顶
     */
    var topStatus: Int = 0
    var type: Int = 0

    /**
     * 视频信息
     */
    var videoDataList: MutableList<ArticleVideoInfo>? = null
    /**
     * videoId is stored separately from videoDataList, and nothing here keeps the two consistent.
     */
    var videoId: Int = 0

    /**
     * 分享落地页
     */
    var shareUrlWeb: String? = null

    /**
     * 一级栏目
     */
    var parentCategoryId: Int = 0

    /**
     * 权重
     */
    var weight: Int = 0
}
