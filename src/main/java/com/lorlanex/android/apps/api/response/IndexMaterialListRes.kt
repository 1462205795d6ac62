/*
 * Declares one response shape as nested data classes: a nullable Data holding page counters and a
 * list of item records, where each record may carry labels and a block of integer counters.
 */
package com.lorlanex.android.apps.api.response

/**
 * data is nullable, so readers must handle a missing payload.
 */
class IndexMaterialListRes(val data: Data?) : AdminApiBaseRes() {

    data class Data(
        val current: Int? = 0,
        val hitCount: Boolean? = false,
        val optimizeCountSql: Boolean? = false,
        val orders: List<Any>? = null,
        val pages: Int? = 0,
        val records: List<IndexMaterialBean>? = null,
        val searchCount: Boolean? = false,
        val size: Int? = 0,
        val total: Int? = 0
    )

    /**
     * Every field except title is nullable with a default, so title can be read without a null
     * check.
     */
    data class IndexMaterialBean(
        val categoryId: Int? = 0,
        val categoryName: String? = "",
        val channelIds: String? = "",
        val content: String? = "",
        val createDate: String? = "",
        val fileName: String? = "",
        val fileSize: Long? = 0,
        val fileSuffix: String? = "",
        val fileUrl: String? = "",
        val id: Int? = 0,
        val labels: List<Label>? = null,
        val parentCategoryId: Int? = 0,
        val pubCode: String? = "",
        val publishStatus: Int? = 0,
        val publishTime: String? = "",
        val statData: StatData? = null,
        val title: String = "",
        val type: Int? = 0,
        val weight: Int? = 0
    )

    /**
     * name has no default and is a var, so each Label must be built with a name, and the name can
     * be reassigned later.
     */
    data class Label(
        val id: Int? = 0,
        var name: String?
    )

    data class StatData(
        val agreeCount: Int? = 0,
        val collectCount: Int? = 0,
        val commentCount: Int? = 0,
        val downloadCount: Int? = 0,
        val forwardCount: Int? = 0,
        val heatNum: Int? = 0,
        val lookCount: Int? = 0,
        val recommendNum: Int? = 0
    )
}
