/*
 * Carries one page of system-message search results on top of the shared base response fields;
 * each record combines article audit, push content and VIP audit details.
 */
package com.lorlanex.android.apps.api.response

import app.message.model.MsgEntity

class SearchSystemMsgResponse : AdminApiBaseRes() {

    /**
     * Readable anywhere but assignable only from inside this class.
     */
    var data: SearchSystemMsgData? = null
        private set

    /**
     * Page metadata (current, size, pages, total, orders) travels alongside the records list.
     */
    data class SearchSystemMsgData(
        val countId: String,
        val current: Int,
        val hitCount: Boolean,
        val maxLimit: Int,
        val optimizeCountSql: Boolean,
        val orders: List<Order>,
        val pages: Int,
        val records: List<SystemMsgInfo>,
        val searchCount: Boolean,
        val size: Int,
        val total: Int
    )

    data class Order(
        val asc: Boolean,
        val column: String
    )

    /** 系统消息内容 */
    data class SystemMsgInfo (
        val articleAuditData: ArticleAuditData,
        val pushContentData: PushContentData,
        val vauditData: VauditData
    ) : MsgEntity()

    /**
     * Audit status and title for one object, identified by objId and objType.
     */
    data class ArticleAuditData(
        val objId: Long,
        val objType: Int,
        val status: Int,
        val title: String
    )

    data class PushContentData(
        val objId: Long,
        val objType: Int,
        val pushMessageId: Int,
        val pushMessageTitle: String,
        val pushTarget: Int,
        val pushTime: Long,
        val terminalType: String
    )

    /**
     * Pairs newVIP and oldVIP values with a status.
     */
    data class VauditData(
        val newVIP: Int,
        val oldVIP: Int,
        val status: Int
    )
}
