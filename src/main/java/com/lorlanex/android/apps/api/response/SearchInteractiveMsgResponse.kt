/*
 * Models the reply to a paged search for interactive messages. It extends the base response with a
 * nullable page holder, and each record in that page bundles one payload per interaction kind
 * along with the sending user. Records extend MsgEntity, so they can be passed wherever that type
 * is expected.
 */
package com.lorlanex.android.apps.api.response

import app.message.model.MsgEntity

class SearchInteractiveMsgResponse : AdminApiBaseRes() {

    /**
     * Callers can read this but only code inside the class can assign it, so null means no page
     * was set.
     */
    var data: InteractiveMsgData? = null
        private set

    /**
     * Holds one result page, with the paging values kept beside the list of records and the sort
     * orders they apply to.
     */
    data class InteractiveMsgData(
        val countId: String,
        val current: Int,
        val hitCount: Boolean,
        val maxLimit: Int,
        val optimizeCountSql: Boolean,
        val orders: List<Order>,
        val pages: Int,
        val records: List<InteractiveMsgInfo>,
        val searchCount: Boolean,
        val size: Int,
        val total: Int
    )

    /**
     * One sort rule: the column name and whether it runs ascending.
     */
    data class Order(
        val asc: Boolean,
        val column: String
    )

    /**
     * Every payload field is non-null in type, so a record always carries all six payload objects
     * plus the user.
     */
    data class InteractiveMsgInfo(
        val agreeCommentData: AgreeCommentData,
        val agreeResourceData: AgreeResourceData,
        val collectResourceData: CollectResourceData,
        val commentReplyData: CommentReplyData,
        val commentResourceData: CommentResourceData,
        val focusData: FocusData,
        val fromUser: FromUser
    ) : MsgEntity()

    data class AgreeCommentData(
        val comment: String,
        val objId: Long,
        val objType: Int,
        val resourceId: Long,
        val resourceType: Int,
        val status: Int
    )

    data class AgreeResourceData(
        val objId: Long,
        val objType: Int,
        val status: Int,
        val title: String
    )

    data class CollectResourceData(
        val objId: Long,
        val objType: Int,
        val status: Int,
        val title: String
    )

    data class CommentReplyData(
        val commentId: Long,
        val commentReply: String,
        val commentReplyId: Long,
        val objId: Long,
        val objType: Int,
        val status: Int
    )

    data class CommentResourceData(
        val commentId: Long,
        val objId: Long,
        val objType: Int,
        val status: Int,
        val title: String
    )

    data class FocusData(
        val fansDate: Long,
        val status: Int
    )

    /**
     * isFansed, sex and vipStatus are plain Int codes whose meaning this class does not fix.
     */
    data class FromUser(
        val faceUrl: String,
        val intro: String,
        val isFansed: Int,
        val nickName: String,
        val sex: Int,
        val uid: Long,
        val vipStatus: Int
    )
}
