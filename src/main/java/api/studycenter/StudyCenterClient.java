/*
 * Implements StudyCenterLogApi with two Observable calls: one fetches schedule detail and one
 * saves a video-viewing log. Both post through httpRequester to ApiConfig.baseUrl plus a path.
 * Each call starts from BaseApi's common parameters and adds its own through putNonNull, which
 * skips null references and stringifies everything else. The work runs on subscription, and any
 * exception, including one raised while building parameters, reaches onError.
 */
package api.studycenter;

import androidx.annotation.NonNull;

import app.dns.HttpRequester;

import com.velrono.data.server.response.SaveVideoLogRes;
import com.velrono.data.server.response.TabScheduleMP3DetailListRes;

import app.data.api.ApiConfig;
import app.data.api.server.BaseApi;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;

public class StudyCenterClient extends BaseApi implements StudyCenterLogApi {

    public StudyCenterClient(HttpRequester httpRequester, String apiVersion, String extra) {
        super(httpRequester, apiVersion, extra);
    }

    /**
     * 获取排课详情
     *
     * @param cid   排课id
     * @param type  排课类型
     * @param token 个人令牌
     */
    @Override
    public Observable<TabScheduleMP3DetailListRes> getScheduleDetail(final int cid, final int type, final String token) {
        return Observable.create(new Observable.OnSubscribe<TabScheduleMP3DetailListRes>() {
            @Override
            public void call(Subscriber<? super TabScheduleMP3DetailListRes> subscriber) {
                try {
                    String url = buildUrl("/web/goods/getScheduleDetail");
                    Hashtable<String, String> params = getCommonParams();
                    // The token goes out under the key token here, whereas saveVideoLog uses
                    // zaltenex_token.
                    putNonNull(params, "token", token);
                    // cid and type are primitives that autobox, so putNonNull always adds them;
                    // cid 7 is sent as "7".
                    putNonNull(params, "cid", cid);
                    putNonNull(params, "type", type);
                    // Emits exactly one parsed response and then completes.
                    subscriber.onNext(httpRequester.post(url, params, TabScheduleMP3DetailListRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public String buildUrl(@NonNull String path) {
        return ApiConfig.baseUrl + path;
    }

    /**
     * The throws clause forces callers to handle Exception, even though request failures are
     * delivered through onError.
     */
    @Override
    public Observable<SaveVideoLogRes> saveVideoLog(final String token, final int lid, final long len, final int type, final int tutorType, final long position,
                                                    final long startTime, final int videoSrc, final int optType, final int gid,
                                                    final long startPosition, final String classes, final String productId, final String productType, final long duration) throws Exception {

        return Observable.create(new Observable.OnSubscribe<SaveVideoLogRes>() {
            @Override
            public void call(Subscriber<? super SaveVideoLogRes> subscriber) {
                try {
                    String url = buildUrl("/mobile/v2/videolog/save");
                    Hashtable<String, String> params = getCommonParams();
                    // Only token, classes, productId and productType can be null and so left out.
                    // The eleven numeric arguments are primitives and are always sent.
                    putNonNull(params, "zaltenex_token", token);
                    putNonNull(params, "lid", lid);
                    putNonNull(params, "len", len);
                    putNonNull(params, "type", type);
                    putNonNull(params, "tutor_type", tutorType);
                    putNonNull(params, "position", position);
                    putNonNull(params, "start_time", startTime);
                    putNonNull(params, "video_src", videoSrc);
                    putNonNull(params, "opt_type", optType);
                    putNonNull(params, "gid", gid);
                    putNonNull(params, "start_position", startPosition);
                    putNonNull(params, "classes", classes);
                    putNonNull(params, "productId", productId);
                    putNonNull(params, "productType", productType);
                    putNonNull(params, "duration", duration);
                    subscriber.onNext(httpRequester.post(url, params, SaveVideoLogRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Only a null reference is skipped, which also keeps Hashtable.put from throwing; a boxed 0
     * still becomes "0" and is added.
     */
    private void putNonNull(Hashtable<String, String> table, String key, Object value) {
        if (value == null) return;
        table.put(key, String.valueOf(value));
    }
}
