/*
 * Sends the message-center requests: pop-up messages, message bodies, unread counts, paged user
 * message lists, per-goods bulletins and marking messages read. Each request builds its URL with
 * buildUrl, starts from a fresh table from the overridden getCommonParams, adds its own keys, and
 * lets httpRequester.post parse the reply into the requested type. queryMsgBody is the only
 * blocking method; queryMsgBodyAsync wraps it, so both send the same request. Optional inputs are
 * left out when zero, negative or empty, while required ones are put as they are.
 */
package app.message.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrono.data.server.msgcenter.BaseResponse;
import com.velrono.data.server.msgcenter.MessageGongGaoRes;
import com.velrono.data.server.msgcenter.MessageListRes;
import com.velrono.data.server.msgcenter.UnReadMsgRes;

import app.dns.HttpRequester;
import app.live.base.util.StringUtils;
import app.data.api.server.BaseApi;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;

/**
 * Message center endpoints on their own host (the app.server setting points them at another server,
 * as it does the other APIs), independent of ApiConfig. Each Observable
 * posts once per subscription on the subscribing thread and routes every exception, including one
 * from the subscriber's onNext, to onError.
 */
public class MessageServiceImpl extends BaseApi implements MessageService2 {
    /**
     * Always sent as the platform parameter by getCommonParams below.
     */
    public final static String platform = "and";

    /**
     * The platform argument only reaches the base constructor. getCommonParams reads the static
     * constant instead, because this parameter is out of scope there.
     */
    public MessageServiceImpl(HttpRequester httpRequester, String platform, String appId) {
        super(httpRequester, platform, appId);
    }

    @Override
    public String buildUrl(@NonNull String url) {
        // The property is read on every call, so the host can change between requests. replaceAll
        // strips any run of trailing slashes before "/v1/umsgcenter" is appended, so a setting
        // ending in "//" still gives a single slash before the path.
        return System.getProperty("app.server", "https://umsg.example/").replaceAll("/+$", "") + "/v1/umsgcenter" + url;
    }

    @Override
    public Hashtable<String, String> getCommonParams() {
        // Built without calling the base version, so none of BaseApi's own common parameters are
        // included. A new table per call keeps the keys one request adds out of every other
        // request. _t is the current time in milliseconds when the request is prepared, which is
        // subscription time for the Observable methods.
        Hashtable<String, String> params = new Hashtable<>();
        params.put("_os", "1");
        params.put("platform", platform);
        params.put("appid", appId);
        params.put("_t", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    @Override
    public Observable<MessageListRes> getPopMsgList(long uid, String token) {
        return Observable.create(new Observable.OnSubscribe<MessageListRes>() {
            @Override
            public void call(Subscriber<? super MessageListRes> subscriber) {
                try {
                    String url = buildUrl("/queryPopMsgList");

                    Hashtable<String, String> params = getCommonParams();
                    // Both identity keys are optional here, so the call works without a login: a
                    // uid of 0 or less and a null or empty token are simply not sent.
                    if (uid > 0) {
                        params.put("uid", String.valueOf(uid));
                    }
                    if (!TextUtils.isEmpty(token)) {
                        params.put("token", token);
                    }

                    subscriber.onNext(httpRequester.post(url, params, MessageListRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<MessageListRes> queryMsgBodyAsync(long msgId, long uid, String token) {
        return Observable.create(new Observable.OnSubscribe<MessageListRes>() {
            @Override
            public void call(Subscriber<? super MessageListRes> subscriber) {
                try {
                    // Delegating to the synchronous method keeps the request defined in one place.
                    // Anything it throws, such as the NullPointerException from putting a null
                    // token, becomes onError.
                    subscriber.onNext(queryMsgBody(msgId, uid, token));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public MessageListRes queryMsgBody(long msgId, long uid, String token) throws Exception {
        String url = buildUrl("/queryMsgBody");
        Hashtable<String, String> params = getCommonParams();
        params.put("uid", String.valueOf(uid));
        params.put("token", token);
        params.put("msgid", String.valueOf(msgId));
        return httpRequester.post(url, params, MessageListRes.class);
    }

    @Override
    public Observable<UnReadMsgRes> getUnreadCount(long uid, String token, int ... mType) {
        return Observable.create(new Observable.OnSubscribe<UnReadMsgRes>() {
            @Override
            public void call(Subscriber<? super UnReadMsgRes> subscriber) {
                try {
                    String url = buildUrl("/checkUserNewMsg");

                    Hashtable<String, String> params = getCommonParams();
                    params.put("uid", String.valueOf(uid));
                    params.put("token", token);

                    // The varargs types go to StringUtils.join with "," as the separator to form
                    // mtypelist. Calling with no types still passes an empty array, not null.
                    String mtypeList = StringUtils.join(",", mType);
                    params.put("mtypelist", mtypeList);

                    subscriber.onNext(httpRequester.post(url, params, UnReadMsgRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<MessageListRes> getUserMsgList(long uid, String token, int msgType, long lastId, int pageSize) {
        return Observable.create(new Observable.OnSubscribe<MessageListRes>() {
            @Override
            public void call(Subscriber<? super MessageListRes> subscriber) {
                try {
                    String url = buildUrl("/queryUserMsgList");

                    Hashtable<String, String> params = getCommonParams();
                    params.put("uid", String.valueOf(uid));
                    params.put("token", token);
                    params.put("msgtype", String.valueOf(msgType));
                    // lmsgid and rows are sent only when positive. For example,
                    // getUserMsgList(uid, token, 2, 0, 20) sends msgtype 2 and rows 20 with no
                    // lmsgid.
                    if (lastId > 0) {
                        params.put("lmsgid", String.valueOf(lastId));
                    }
                    if (pageSize > 0) {
                        params.put("rows", String.valueOf(pageSize));
                    }

                    subscriber.onNext(httpRequester.post(url, params, MessageListRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<MessageGongGaoRes> getBulletin(long uid, String token, int gid) {
        return Observable.create(new Observable.OnSubscribe<MessageGongGaoRes>() {
            @Override
            public void call(Subscriber<? super MessageGongGaoRes> subscriber) {
                try {
                    String url = buildUrl("/userBulletin");

                    Hashtable<String, String> params = getCommonParams();
                    params.put("uid", String.valueOf(uid));
                    params.put("token", token);
                    // gid is always sent, even when it is 0.
                    params.put("gid", String.valueOf(gid));

                    subscriber.onNext(httpRequester.post(url, params, MessageGongGaoRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> updateMsgRead(long uid, String token, String msgidlist) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    String url = buildUrl("/updateUserMsgRead");

                    Hashtable<String, String> params = getCommonParams();
                    params.put("uid", String.valueOf(uid));
                    params.put("token", token);
                    // msgidlist is passed through unchanged, since the caller builds the list
                    // string. A null value fails the put and reaches onError.
                    params.put("msgidlist", msgidlist);

                    subscriber.onNext(httpRequester.post(url, params, BaseResponse.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
