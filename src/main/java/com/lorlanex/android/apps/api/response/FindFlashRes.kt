/*
 * Models a response whose data list holds items, each with nested Label, StatData and VideoData
 * values declared inside FindFlashRes.
 */
package com.lorlanex.android.apps.api.response

/**
 * Adds only the data list to what AdminApiBaseRes declares, and every property here is non-null.
 */
data class FindFlashRes(
        val data: List<Data>
) : AdminApiBaseRes() {
    /**
     * One item of the list; videoId is a separate Int from the ids in videoDataList.
     */
    data class Data(
        val categoryId: Int,
        val channelIds: String,
        val coverImageUrl: String,
        val createDate: String,
        val description: String,
        val id: Long,
        val keywords: String,
        val labels: List<Label>,
        val orgUrl: String,
        val oriStatus: Int,
        val parentCategoryId: Int,
        val publishStatus: Int,
        val publishTime: String,
        val shareUrlH5: String,
        val shareUrlWeb: String,
        val source: String,
        val statData: StatData,
        val title: String,
        val topStatus: Int,
        val type: Int,
        val videoDataList: List<VideoData>,
        val videoId: Int,
        val weight: Int
    )

    data class Label(
            val id: Int,
            val name: String
    )

    /**
     * Counters for one item, all held as Int.
     */
    data class StatData(
        val agreeCount: Int,
        val collectCount: Int,
        val commentCount: Int,
        val downloadCount: Int,
        val forwardCount: Int,
        val heatNum: Int,
        val lookCount: Int,
        val recommendNum: Int
    )

    /**
     * duration is a Double, while height and width are Strings, so sizes need parsing before any
     * numeric use.
     */
    data class VideoData(
        val duration: Double,
        val height: String,
        val id: Int,
        val resId: Int,
        val resType: String,
        val url: String,
        val width: String
    )
}
