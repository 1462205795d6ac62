package com.velrono.data.server.msgcenter;

/**
 * One message of the message center service (app.message.api.MessageDetailRes holds it).
 */
public class HQMessage {
}
