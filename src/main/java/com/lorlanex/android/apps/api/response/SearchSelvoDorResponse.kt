/*
 * Describes a paged search result whose records each bundle an answer, an article and a followed
 * user; the outer class reuses the admin base response and holds the page in an optional data
 * field.
 */
package com.lorlanex.android.apps.api.response

import app.message.model.MsgEntity

class SearchSelvoDorResponse : AdminApiBaseRes() {

    /**
     * Starts null, so callers must check it before reading paging fields or records.
     */
    val data: SelvoDorData? = null

    data class SelvoDorData(
        val countId: String,
        val current: Int,
        val hitCount: Boolean,
        val maxLimit: Int,
        val optimizeCountSql: Boolean,
        val orders: List<Order>,
        val pages: Int,
        val records: List<SelvoDorInfo>,
        val searchCount: Boolean,
        val size: Int,
        val total: Int
    )

    data class Order(
        val asc: Boolean,
        val column: String
    )

    /**
     * Extends MsgEntity, so records can be used wherever a MsgEntity is expected.
     */
    data class SelvoDorInfo(
        val answerData: AnswerData,

        val articleData: ArticleData,

        val focusUser: FocusUser,
    ): MsgEntity()


    data class AnswerData(
        val objId: Long,
        val objType: Int,
        val publishTime: Long,
        val questionId: Long,
        val title: String,
    )

    data class ArticleData(
        val objId: Long,
        val objType: Int,
        val publishTime: Long,
        val title: String,
    )

    data class FocusUser(
        val faceUrl: String,
        val intro: String,
        val isFansed: Int,
        val nickName: String,
        val sex: Int,
        val uid: Long,
        val vipStatus: Int,
    )
}
