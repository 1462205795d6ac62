package app.message.model

import com.google.gson.annotations.SerializedName

/**
 * Fields every message record carries, whichever list it comes from (interactive, followed
 * authors' new content, system). The record classes of the message responses extend it.
 */
open class MsgEntity {

    /** The message id, sent back when marking one message read. */
    var id: Long = 0

    /** What happened; the list holders choose the row text by it. */
    var msgType: Int = 0

    /** When the message was created, in epoch milliseconds. */
    var createDate: Long = 0

    /** 1 once read, 0 while unread; the server names it readStatus. */
    @SerializedName("readStatus")
    var status: Int = 0
}
