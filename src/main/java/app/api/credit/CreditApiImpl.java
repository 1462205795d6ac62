/*
 * Implements CreditApi by turning each call into a cold RxJava Observable. When subscribed, it
 * builds a URL, fills a Hashtable of form parameters and posts it through the inherited
 * httpRequester, parsing the reply into the requested response class. Most methods follow the same
 * chain: buildUrl, then getCommonParams from BaseApi, then putNonNullParam for each argument, then
 * post, then onNext followed by onCompleted. Any exception in that chain goes to onError instead.
 * No scheduler is set here, so the request runs on whatever thread subscribes, and each new
 * subscription sends a new request.
 */
package app.api.credit;

import androidx.annotation.NonNull;

import com.velrono.data.server.integration.response.CreditRatioRes;
import com.velrono.data.server.integration.response.ExchangeCouponRes;
import com.velrono.data.server.integration.response.IntegrationCategoryListRes;
import com.velrono.data.server.integration.response.IntegrationCoastListRes;
import com.velrono.data.server.integration.response.IntegrationCourseDetailBeanRes;
import com.velrono.data.server.integration.response.IntegrationGoodsDetailRes;
import com.velrono.data.server.integration.response.IntegrationGoodsListRes;
import com.velrono.data.server.integration.response.IntegrationGoodsMultiSpecRes;
import com.velrono.data.server.integration.response.IntegrationTaskListRes;
import com.velrono.data.server.integration.response.IntegrationUserCreditRes;
import com.lorlanex.android.platform.server.BaseRes;

import app.data.api.ApiConfig;
import app.data.api.server.BaseApi;
import app.dns.HttpRequester;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;

/**
 * 积分模块
 */

public class CreditApiImpl extends BaseApi implements CreditApi {

    /**
     * The class keeps no fields of its own. Every call below relies on httpRequester and
     * getCommonParams, both inherited from BaseApi.
     */
    public CreditApiImpl(HttpRequester vodRequester, String baseUrl, String md5Key) {
        super(vodRequester, baseUrl, md5Key);
    }

    /**
     * Every URL built in this class starts with ApiConfig.baseUrl, not the constructor's baseUrl.
     * husk must begin with "/", e.g. HOST + "/uc/credit/exchange".
     */
    @Override
    public String buildUrl(@NonNull String husk) {
        return ApiConfig.baseUrl + husk;
    }

    /**
     * Adds value under key as its String.valueOf text, e.g. id 42L becomes "42". A null value is
     * skipped because Hashtable.put throws NullPointerException on null values. Primitive
     * arguments arrive autoboxed and are never null, so in the calls below only the token can be
     * dropped. If the map already holds the key, put replaces the old value.
     */
    private void putNonNullParam(Hashtable<String, String> params,
                                 String key,
                                 Object value) {
        if (value == null) {
            return;
        }
        String v = String.valueOf(value);
        params.put(key, v);
    }


    /**
     * Hits the same /uc/credit/exchange path as exchangeGoods with the same id and token, but
     * parses the reply as ExchangeCouponRes rather than BaseRes.
     */
    @Override
    public Observable<ExchangeCouponRes> exchangeCoupon( final String token,final long id) {
        // Observable.create defers the work: the block below runs once per subscription, on the
        // subscriber's thread.
        return Observable.create(new Observable.OnSubscribe<ExchangeCouponRes>() {
            @Override
            public void call(Subscriber<? super ExchangeCouponRes> subscriber) {
                try {
                    String url = buildUrl("/uc/credit/exchange");
                    // getCommonParams supplies the base map, and the per-call values are added on
                    // top of it.
                    Hashtable<String, String> formParams = getCommonParams();
                    putNonNullParam(formParams, "id", id);
                    putNonNullParam(formParams, "zaltenex_token", token);
                    ExchangeCouponRes intStatus = httpRequester.post(url, formParams, ExchangeCouponRes.class);
                    // The stream emits exactly one response and then completes.
                    subscriber.onNext(intStatus);
                    subscriber.onCompleted();
                } catch (Exception exp) {
                    // Any exception thrown by the post ends the stream through onError without
                    // being logged here.
                    subscriber.onError(exp);

                }
            }
        });
    }

    @Override
    public Observable<CreditRatioRes> getCreditRatio() {
        return Observable.create(new Observable.OnSubscribe<CreditRatioRes>() {
            @Override
            public void call(Subscriber<? super CreditRatioRes> subscriber) {
                try {
                    String url = buildUrl("/uc/credit/getCreditRatio");
                    // Passes null instead of getCommonParams, so this request carries neither the
                    // common parameters nor a token.
                    CreditRatioRes intStatus = httpRequester.post(url, null, CreditRatioRes.class);
                    subscriber.onNext(intStatus);
                    subscriber.onCompleted();
                } catch (Exception exp) {
                    // Only this method and getExchangeCategoryList print the stack trace before
                    // forwarding the error.
                    exp.printStackTrace();
                    subscriber.onError(exp);
                }
            }
        });
    }

    @Override
    public Observable<IntegrationUserCreditRes> getUserCredit(final String token, final boolean isUpdate) {

        return Observable.create(new Observable.OnSubscribe<IntegrationUserCreditRes>() {
            @Override
            public void call(Subscriber<? super IntegrationUserCreditRes> subscriber) {
                try {
                    String url = buildUrl("/uc/credit/userCredit");
                    Hashtable<String, String> formParams = getCommonParams();
                    putNonNullParam(formParams, "zaltenex_token", token);
                    // When isUpdate is false, the key is left out entirely rather than sent as 0;
                    // when true, it goes as "1".
                    if(isUpdate)putNonNullParam(formParams, "isUpdate", 1);
                    IntegrationUserCreditRes intStatus = httpRequester.post(url, formParams, IntegrationUserCreditRes.class);
                    subscriber.onNext(intStatus);
                    subscriber.onCompleted();
                } catch (Exception exp) {
                    subscriber.onError(exp);
                }
            }
        });

    }

    @Override
    public Observable<BaseRes> finishCreditTask(final String token,final int id) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    String url = buildUrl("/uc/credit/finishCreditTask");
                    Hashtable<String, String> formParams = getCommonParams();
                    // id is a primitive int, so it is always sent, even when it is 0.
                    putNonNullParam(formParams, "id", id);
                    putNonNullParam(formParams, "zaltenex_token", token);
                    BaseRes intStatus = httpRequester.post(url, formParams, BaseRes.class);
                    subscriber.onNext(intStatus);
                    subscriber.onCompleted();
                } catch (Exception exp) {
                    subscriber.onError(exp);

                }
            }
        });
    }

    @Override
    public Observable<IntegrationCoastListRes> getUserCreditList( final String token,final int from, final int rows) {
        return Observable.create(new Observable.OnSubscribe<IntegrationCoastListRes>() {
            @Override
            public void call(Subscriber<? super IntegrationCoastListRes> subscriber) {
                try {
                    String url = buildUrl("/uc/credit/getUserCreditList");
                    Hashtable<String, String> formParams = getCommonParams();
                    // from and rows are ints and always sent, e.g. from 0 and rows 20 go as "0"
                    // and "20".
                    putNonNullParam(formParams, "from", from);
                    putNonNullParam(formParams, "rows", rows);
                    putNonNullParam(formParams, "zaltenex_token", token);

                    IntegrationCoastListRes intStatus = httpRequester.post(url, formParams, IntegrationCoastListRes.class);
                    subscriber.onNext(intStatus);
                    subscriber.onCompleted();
                } catch (Exception exp) {
                    subscriber.onError(exp);
                }
            }
        });
    }

    @Override
    public Observable<IntegrationGoodsListRes> getExchangeList(final String token, final int type,final int secondCategory) {
        return Observable.create(new Observable.OnSubscribe<IntegrationGoodsListRes>() {
            @Override
            public void call(Subscriber<? super IntegrationGoodsListRes> subscriber) {
                try {
                    String url = buildUrl("/uc/credit/getExchangeList");
                    Hashtable<String, String> formParams = getCommonParams();
                    putNonNullParam(formParams, "type", type);
                    putNonNullParam(formParams, "zaltenex_token", token);
                    // secondCategory is added only when positive: 5 goes as "5", while 0 or a
                    // negative value leaves the key out. type, above, is always sent.
                    if ( secondCategory > 0){
                        putNonNullParam(formParams, "secondCategory", secondCategory);
                    }
                    IntegrationGoodsListRes intStatus = httpRequester.post(url, formParams, IntegrationGoodsListRes.class);
                    subscriber.onNext(intStatus);
                    subscriber.onCompleted();
                } catch (Exception exp) {
                    subscriber.onError(exp);
                }
            }
        });
    }
    @Override
    public Observable<IntegrationGoodsMultiSpecRes> getGroupGoods(final long groupId) {
        return Observable.create(new Observable.OnSubscribe<IntegrationGoodsMultiSpecRes>() {
            @Override
            public void call(Subscriber<? super IntegrationGoodsMultiSpecRes> subscriber) {
                try {
                    String url = buildUrl("/uc/credit/getGroupGoods");
                    Hashtable<String, String> formParams = getCommonParams();
                    // The group id travels under the key "id", and no token is added.
                    putNonNullParam(formParams, "id", groupId);

                    IntegrationGoodsMultiSpecRes intStatus = httpRequester.post(url, formParams, IntegrationGoodsMultiSpecRes.class);
                    subscriber.onNext(intStatus);
                    subscriber.onCompleted();
                } catch (Exception exp) {
                    subscriber.onError(exp);

                }
            }
        });
    }
    @Override
    public Observable<IntegrationGoodsDetailRes> getExchangeGoodsDetail( final String token,final long id) {
        return Observable.create(new Observable.OnSubscribe<IntegrationGoodsDetailRes>() {
            @Override
            public void call(Subscriber<? super IntegrationGoodsDetailRes> subscriber) {
                try {
                    // Uses the same path as getExchangeDetail but parses into
                    // IntegrationGoodsDetailRes, while the other parses into
                    // IntegrationCourseDetailBeanRes. The caller picks the response shape by
                    // choosing the method.
                    String url = buildUrl("/uc/credit/getExchangeDetail");
                    Hashtable<String, String> formParams = getCommonParams();
                    putNonNullParam(formParams, "id", id);
                    putNonNullParam(formParams, "zaltenex_token", token);

                    IntegrationGoodsDetailRes intStatus = httpRequester.post(url, formParams, IntegrationGoodsDetailRes.class);
                    subscriber.onNext(intStatus);
                    subscriber.onCompleted();
                } catch (Exception exp) {
                    subscriber.onError(exp);
                }
            }
        });
    }


    @Override
    public Observable<IntegrationCourseDetailBeanRes> getExchangeDetail(final String token, final long id) {
        return Observable.create(new Observable.OnSubscribe<IntegrationCourseDetailBeanRes>() {
            @Override
            public void call(Subscriber<? super IntegrationCourseDetailBeanRes> subscriber) {
                try {
                    String url = buildUrl("/uc/credit/getExchangeDetail");
                    Hashtable<String, String> formParams = getCommonParams();
                    // The token is put before id here, the reverse of the other methods. Hashtable
                    // keeps no insertion order, so the order of puts has no effect on the request.
                    putNonNullParam(formParams, "zaltenex_token", token);
                    putNonNullParam(formParams, "id", id);

                    IntegrationCourseDetailBeanRes intStatus = httpRequester.post(url, formParams, IntegrationCourseDetailBeanRes.class);
                    subscriber.onNext(intStatus);
                    subscriber.onCompleted();
                } catch (Exception exp) {
                    subscriber.onError(exp);

                }
            }
        });
    }

    @Override
    public Observable<BaseRes> exchangeGoods(final String token, final long id) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    // Uses the same endpoint and parameters as exchangeCoupon, but parses the
                    // reply into the generic BaseRes.
                    String url = buildUrl("/uc/credit/exchange");
                    Hashtable<String, String> formParams = getCommonParams();
                    putNonNullParam(formParams, "id", id);
                    putNonNullParam(formParams, "zaltenex_token", token);

                    BaseRes intStatus = httpRequester.post(url, formParams, BaseRes.class);
                    subscriber.onNext(intStatus);
                    subscriber.onCompleted();
                } catch (Exception exp) {
                    subscriber.onError(exp);
                }
            }
        });
    }

    @Override
    public Observable<IntegrationCategoryListRes> getExchangeCategoryList() {
        return Observable.create(new Observable.OnSubscribe<IntegrationCategoryListRes>() {
            @Override
            public void call(Subscriber<? super IntegrationCategoryListRes> subscriber) {
                // buildUrl is called outside the try block. It only concatenates strings, so the
                // post is the step that can throw.
                String url = buildUrl("/uc/credit/getExchangeGoodsCategoryList");
                try {
                    // Like getCreditRatio, posts with null parameters, so no token or common
                    // parameters are sent.
                    IntegrationCategoryListRes intStatus = httpRequester.post(url, null, IntegrationCategoryListRes.class);
                    subscriber.onNext(intStatus);
                    subscriber.onCompleted();
                } catch (Exception exp) {
                    exp.printStackTrace();
                    subscriber.onError(exp);
                }
            }
        });
    }


    @Override
    public Observable<IntegrationTaskListRes> getCreditTaskList( final String token, final int type) {
        return Observable.create(new Observable.OnSubscribe<IntegrationTaskListRes>() {
            @Override
            public void call(Subscriber<? super IntegrationTaskListRes> subscriber) {
                try {
                    String url = buildUrl("/uc/credit/getCreditTask");
                    Hashtable<String, String> formParams = getCommonParams();
                    // type is always sent as its decimal text. With a null token, only type and
                    // the common parameters go out.
                    putNonNullParam(formParams, "type", type);
                    putNonNullParam(formParams, "zaltenex_token", token);

                    IntegrationTaskListRes intStatus = httpRequester.post(url, formParams, IntegrationTaskListRes.class);
                    subscriber.onNext(intStatus);
                    subscriber.onCompleted();
                } catch (Exception exp) {
                    subscriber.onError(exp);
                }
            }
        });
    }

}
