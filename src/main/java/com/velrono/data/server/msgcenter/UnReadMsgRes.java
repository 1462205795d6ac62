package com.velrono.data.server.msgcenter;

/**
 * The user's unread message counts, from the message center service.
 */
public class UnReadMsgRes extends BaseResponse {
}
