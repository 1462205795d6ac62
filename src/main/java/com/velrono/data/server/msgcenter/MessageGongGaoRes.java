package com.velrono.data.server.msgcenter;

/**
 * The user's notices (公告), from the message center service.
 */
public class MessageGongGaoRes extends BaseResponse {
}
