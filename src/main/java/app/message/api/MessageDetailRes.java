/*
 * Message-center response carrying a single HQMessage in its public message field.
 */
package app.message.api;

import com.velrono.data.server.msgcenter.BaseResponse;
import com.velrono.data.server.msgcenter.HQMessage;

public class MessageDetailRes extends BaseResponse {
    public HQMessage message;
}
