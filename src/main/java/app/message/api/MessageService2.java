package app.message.api;

import com.velrono.data.server.msgcenter.BaseResponse;
import com.velrono.data.server.msgcenter.MessageGongGaoRes;
import com.velrono.data.server.msgcenter.MessageListRes;
import com.velrono.data.server.msgcenter.UnReadMsgRes;

import rx.Observable;

/**
 * Message center calls. The Observable methods send nothing until subscribed, and every new
 * subscription sends the request again. queryMsgBody is the one blocking method: it runs on the
 * caller's thread and throws directly instead of reporting through onError.
 */
public interface MessageService2 {
    /**
     * 获取弹窗消息
     * @param uid 用户id(不登录也可以调用,可以为0)
     * @param token 用户token(不登录也可以调用,可以为空)
     * @return 消息信息
     */
    Observable<MessageListRes> getPopMsgList(long uid, String token);

    /**
     * 查询消息正文(异步)
     * @param msgId 消息Id
     * @param uid 用户id
     * @param token 用户token
     * @return 消息信息
     */
    Observable<MessageListRes> queryMsgBodyAsync(long msgId, long uid, String token);

    /**
     * 查询消息正文(同步)
     * @param msgId 消息Id
     * @param uid 用户id
     * @param token 用户token
     * @return 消息信息
     */
    MessageListRes queryMsgBody(long msgId, long uid, String token) throws Exception;

    /**
     * 获取用户未读消息数
     * @param uid 用户id
     * @param token 用户token
     * @param mType mtypelist---消息类型列表
     * @return 未读消息数
     */
    Observable<UnReadMsgRes> getUnreadCount(long uid, String token, int ... mType);

    /**
     * 分页获取用户消息列表
     * @param uid 用户id
     * @param token 用户token
     * @param msgType msgtype---消息类型
     * @param lastId lmsgid---最新的消息id(传递0或者负数时不传此参数)
     * @param pageSize rows---每页多少条(传递0或者负数时不传此参数)
     * @return 消息信息
     */
    Observable<MessageListRes> getUserMsgList(long uid, String token, int msgType, long lastId, int pageSize);

    /***
     * 获取用户专属公告
     * @param uid 用户id
     * @param token 用户token
     * @param gid 商品Id
     * @return 公告信息
     */
    Observable<MessageGongGaoRes> getBulletin(long uid, String token, int gid);

    /**
     * 标记消息已读
     * @param uid 用户id
     * @param token 用户token
     * @param msgidlist 消息id列表
     * @return 请求结果
     */
    Observable<BaseResponse> updateMsgRead(long uid, String token, String msgidlist);
}
