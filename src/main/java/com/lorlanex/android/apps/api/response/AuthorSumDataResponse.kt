/*
 * Models an author's summary statistics response: the shared admin fields plus a Data payload
 * holding per-resource rows, one resource total and the author's user counts.
 */
package com.lorlanex.android.apps.api.response

class AuthorSumDataResponse(
        val data: Data
) : AdminApiBaseRes() {

    /**
     * All three sections are nullable, so callers must handle any of them being absent.
     */
    data class Data(
            val resourceData: List<ResourceData>? = null,
            val resourceSumData: ResourceSumData? = null,
            val userData: UserData? = null
    )

    /**
     * Per-resource counters with the same fields as ResourceSumData; statDate stays a raw string.
     */
    data class ResourceData(
            val agreeCount: Int,
            val collectCount: Int,
            val commentCount: Int,
            val downloadCount: Int,
            val forwardCount: Int,
            val heatNum: Int,
            val lookCount: Int,
            val objId: Int,
            val objType: Int,
            val recommendNum: Int,
            val statDate: String
    )

    data class ResourceSumData(
            val agreeCount: Int,
            val collectCount: Int,
            val commentCount: Int,
            val downloadCount: Int,
            val forwardCount: Int,
            val heatNum: Int,
            val lookCount: Int,
            val objId: Int,
            val objType: Int,
            val recommendNum: Int,
            val statDate: String
    )

    /**
     * Fan totals sit beside separate increase and decrease counts; nothing here derives one from
     * the others.
     */
    data class UserData(
            val articleNormalCount: Int,
            val articleVideoCount: Int,
            val fansCountTotal: Int,
            val fansDecCount: Int,
            val fansIncCount: Int,
            val followCountTotal: Int,
            val statDate: String
    )
}
