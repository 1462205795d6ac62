/*
 * Response body extending AdminApiBaseRes whose data is a list of Data records, each a flat set of
 * Int and String fields.
 */
package com.lorlanex.android.apps.api.response

data class BannersRes(
    val data: List<Data>
) : AdminApiBaseRes() {

    /**
     * Every field is non-null with no default, so each value must be present when a Data is built.
     */
    data class Data(
        val channelId: Int,
        val clientType: Int,
        val createBy: Int,
        val description: String,
        val endTime: String,
        val id: Int,
        val linkType: Int,
        val linkUrl: String,
        val resourceId: String,
        val moduleCode: String,
        val moduleId: Int,
        val picUrl: String,
        val schId: Int,
        val siteId: Int,
        val sortNum: Int,
        val startTime: String,
        val status: Int,
        val title: String,
        val videoUrl: String
    )
}
