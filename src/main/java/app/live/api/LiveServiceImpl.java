/*
 * Wraps the live-course endpoints as cold RxJava 1 Observables. Each method only captures its
 * arguments, and the request is made when a subscriber subscribes, once for every subscription.
 * Inside call the steps are always the same: buildUrl gives the endpoint, getCommonParams from
 * BaseApi supplies the shared parameter table, the method adds its own keys, httpRequester.post
 * parses the reply into the given response class, and the result goes to onNext followed by
 * onCompleted. Nothing here switches threads, so the request runs on whichever thread subscribes.
 */
package app.live.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrono.data.server.liveinfo.response.AllLiveListItemRes;
import com.lorlanex.android.apps.common.live.response.CategoryLiveListItemRes;
import com.lorlanex.android.apps.common.live.response.GoodsLiveDetailRes;
import com.lorlanex.android.apps.common.live.response.GoodsLiveSubscribeRes;
import com.velrono.data.server.liveinfo.response.LiveCategoryListRes;
import com.velrono.data.server.response.NewBannerRes;

import app.dns.HttpRequester;
import app.data.api.ApiConfig;
import app.data.api.server.BaseApi;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;

/**
 * Uses the httpRequester field and getCommonParams inherited from BaseApi, and overrides only
 * buildUrl.
 */
public class LiveServiceImpl extends BaseApi implements LiveService {

    /**
     * appId and appSecret go straight to BaseApi; this class keeps no state of its own.
     */
    public LiveServiceImpl(HttpRequester httpRequester, String appId, String appSecret) {
        super(httpRequester, appId, appSecret);
    }

    @Override
    public String buildUrl(@NonNull String url) {
        // The "/live" prefix is added here, and every path passed in also starts with "/live", so
        // "/live/getAll" resolves to ApiConfig.baseUrl + "/live/live/getAll".
        return ApiConfig.baseUrl + "/live" + url;
    }

    @Override
    public Observable<LiveCategoryListRes> getLiveCategoryList(String intentId) {
        return Observable.create(new Observable.OnSubscribe<LiveCategoryListRes>() {
            @Override
            public void call(Subscriber<? super LiveCategoryListRes> subscriber) {
                // Any exception from building the parameters or from post goes to onError instead
                // of escaping call, and onCompleted is then skipped. This includes the
                // NullPointerException that Hashtable.put throws for a null value.
                try {
                    String url = buildUrl("/live/getLiveCategoryList");

                    Hashtable<String, String> params = getCommonParams();
                    // A null intentId makes put throw, so no request is sent and the subscriber
                    // gets the error.
                    params.put("intentId", intentId);

                    subscriber.onNext(httpRequester.post(url, params, LiveCategoryListRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<AllLiveListItemRes> getAllLives(String intentId, int from, int rows, int pageSize, String token) {
        return Observable.create(new Observable.OnSubscribe<AllLiveListItemRes>() {
            @Override
            public void call(Subscriber<? super AllLiveListItemRes> subscriber) {
                try {
                    String url = buildUrl("/live/getAll");

                    // getCommonParams runs inside call, so the common values are taken at
                    // subscription time, not when getAllLives was invoked.
                    Hashtable<String, String> params = getCommonParams();
                    params.put("intentId", intentId);
                    // from, rows and pageSize are all sent unconditionally, even when zero or
                    // negative, unlike pageSize in getBannerList.
                    params.put("from", String.valueOf(from));
                    params.put("rows", String.valueOf(rows));
                    params.put("pageSize", String.valueOf(pageSize));
                    // The token is put without an emptiness check, so a null token fails the same
                    // way a null intentId does.
                    params.put("zaltenex_token", token);

                    subscriber.onNext(httpRequester.post(url, params, AllLiveListItemRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<NewBannerRes> getBannerList(int secondCategoryId, int pageSize) {
        return Observable.create(new Observable.OnSubscribe<NewBannerRes>() {
            @Override
            public void call(Subscriber<? super NewBannerRes> subscriber) {
                try {
                    String url = buildUrl("/live/getBannerList");

                    Hashtable<String, String> params = getCommonParams();
                    params.put("secondCategoryId", String.valueOf(secondCategoryId));
                    // A pageSize of 0 or less leaves the key out: getBannerList(5, 0) sends only
                    // secondCategoryId plus the common parameters.
                    if (pageSize > 0) {
                        params.put("pageSize", String.valueOf(pageSize));
                    }

                    subscriber.onNext(httpRequester.post(url, params, NewBannerRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<CategoryLiveListItemRes> getLiveList(int secondCategoryId, int from, int rows, String token) {
        return Observable.create(new Observable.OnSubscribe<CategoryLiveListItemRes>() {
            @Override
            public void call(Subscriber<? super CategoryLiveListItemRes> subscriber) {
                try {
                    String url = buildUrl("/live/getLive");

                    Hashtable<String, String> params = getCommonParams();
                    // Paging here is carried by from and rows only; there is no intentId or
                    // pageSize as in getAllLives.
                    params.put("from", String.valueOf(from));
                    params.put("rows", String.valueOf(rows));
                    params.put("SecondCategoryId", String.valueOf(secondCategoryId));
                    params.put("zaltenex_token", token);

                    subscriber.onNext(httpRequester.post(url, params, CategoryLiveListItemRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<GoodsLiveDetailRes> getLiveDetail(int id, String token) {
        return Observable.create(new Observable.OnSubscribe<GoodsLiveDetailRes>() {
            @Override
            public void call(Subscriber<? super GoodsLiveDetailRes> subscriber) {
                try {
                    String url = buildUrl("/live/getLiveDetail");
                    Hashtable<String, String> params = getCommonParams();
                    params.put("id", String.valueOf(id));
                    // A null token makes this put throw, and the error reaches onError.
                    params.put("zaltenex_token", token);
                    subscriber.onNext(httpRequester.post(url, params, GoodsLiveDetailRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<GoodsLiveSubscribeRes> subscribeLive(int id, String token, String belongPage, String seatNum) {
        return Observable.create(new Observable.OnSubscribe<GoodsLiveSubscribeRes>() {
            @Override
            public void call(Subscriber<? super GoodsLiveSubscribeRes> subscriber) {
                try {
                    String url = buildUrl("/live/subscribe");
                    Hashtable<String, String> params = getCommonParams();
                    params.put("id", String.valueOf(id));
                    params.put("zaltenex_token", token);
                    // TextUtils.isEmpty treats null and "" alike, so either value omits the key
                    // instead of failing the put. seatNum is handled the same way, while a null
                    // token still ends in onError.
                    if (!TextUtils.isEmpty(belongPage)) {
                        params.put("belongPage", belongPage);
                    }
                    if (!TextUtils.isEmpty(seatNum)) {
                        params.put("seatNum", seatNum);
                    }
                    subscriber.onNext(httpRequester.post(url, params, GoodsLiveSubscribeRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
