/*
 * Implements BuyServiceApi by wrapping a synchronous httpRequester POST in Observable.create. The
 * request therefore runs again on each subscription, on the subscribing thread unless a scheduler
 * is applied. Its parameters start from BaseApi's common set, and the order fields are added to
 * them.
 */
package api.buyservice;

import androidx.annotation.NonNull;

import app.dns.HttpRequester;

import com.velrono.data.server.study.response.UserBuyServiceInfoRes;

import app.data.api.ApiConfig;
import app.data.api.server.BaseApi;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;

public class BuyServiceClient extends BaseApi implements BuyServiceApi {

    public BuyServiceClient(HttpRequester httpRequester, String apiVersion, String extra) {
        super(httpRequester, apiVersion, extra);
    }

    @Override
    public String buildUrl(@NonNull String path) {
        // No separator is added, so the path must supply the leading slash itself.
        return ApiConfig.baseUrl + path;
    }

    @Override
    public Observable<UserBuyServiceInfoRes> getUserBuyServiceInfo(final String passport, final long orderId, final int bought_type) {
        return Observable.create(new Observable.OnSubscribe<UserBuyServiceInfoRes>() {
            @Override
            public void call(Subscriber<? super UserBuyServiceInfoRes> subscriber) {
                try {
                    String url = buildUrl("/mobile/v2/user/user_buy_service_info");
                    Hashtable<String, String> params = getCommonParams();
                    // The passport goes out as zaltenex_token. A null passport makes Hashtable.put
                    // throw, which arrives as onError.
                    params.put("zaltenex_token", passport);
                    // Numbers are sent as decimal strings, so orderId 42 becomes "42". bought_type
                    // goes out under the server name buyOrderType.
                    params.put("orderId", String.valueOf(orderId));
                    params.put("buyOrderType", String.valueOf(bought_type));
                    UserBuyServiceInfoRes response = httpRequester.post(url, params, UserBuyServiceInfoRes.class);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Any failure, while building parameters or during the request, ends the
                    // stream here instead of reaching the caller.
                    subscriber.onError(e);
                }
            }
        });
    }

}
