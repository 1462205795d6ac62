package com.velrono.data.server.msgcenter;

/**
 * Answer of the message center service (app.message.api.MessageServiceImpl); the typed answers extend it.
 */
public class BaseResponse {
}
