package com.velrono.data.server.msgcenter;

/**
 * A page of the user's messages, or one message's body, from the message center service.
 */
public class MessageListRes extends BaseResponse {
}
