/*
 * Implements RefundRestudyApi against ApiConfig.baseUrl plus "/web/goods". Each method starts from
 * BaseApi's common parameters, adds the token under zaltenex_token and the ids as decimal strings,
 * then hands them to httpRequester for a parsed response. checkRestudyStatus runs on the caller's
 * thread and reports failure by throwing. The three Observable methods do the same work only when
 * subscribed, and they report failure through onError. Both status checks are sent with post; both
 * submissions are sent with get.
 */
package api.refund;

import androidx.annotation.NonNull;

import app.dns.HttpRequester;

import com.velrono.data.server.refund.RefundRestudySubmitRes;
import com.velrono.data.server.refund.RequestRefundRestudyStatusRes;

import app.data.api.ApiConfig;
import app.data.api.server.BaseApi;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;

public class RefundRestudyService extends BaseApi implements RefundRestudyApi {

    public RefundRestudyService(HttpRequester httpRequester, String clientType, String clientVersion) {
        super(httpRequester, clientType, clientVersion);
    }

    @Override
    public String buildUrl(@NonNull String path) {
        // For example, "/checkReStudyAndRefund" becomes baseUrl +
        // "/web/goods/checkReStudyAndRefund".
        return ApiConfig.baseUrl + "/web/goods" + path;
    }

    /**
     * Sends the request synchronously on the calling thread and returns the parsed status, so the
     * caller blocks until the server answers.
     */
    @Override
    public RequestRefundRestudyStatusRes checkRestudyStatus(int goodsId, long buyOrderId, int buyType, int secondCategoryId, String zaltenexToken) throws Exception {
        try {
            String url = buildUrl("/checkReStudyAndRefund");
            Hashtable<String, String> params = getCommonParams();
            params.put("zaltenex_token", zaltenexToken);
            params.put("goods_id", String.valueOf(goodsId));
            params.put("buy_order_id", String.valueOf(buyOrderId));
            params.put("buy_type", String.valueOf(buyType));
            // secondCategoryId goes out with both status checks and the restudy submission. The
            // refund submission does not send it.
            params.put("second_category_id", String.valueOf(secondCategoryId));

            return httpRequester.post(url, params, RequestRefundRestudyStatusRes.class);
        } catch (Exception e) {
            // Every failure is wrapped in a plain Exception, so the original is available as
            // getCause(). This includes the NullPointerException that Hashtable.put throws for a
            // null token.
            throw new Exception(e);
        }
    }

    /**
     * Same request as checkRestudyStatus, but nothing is sent until subscription, and each new
     * subscription sends it again.
     */
    @Override
    public Observable<RequestRefundRestudyStatusRes> checkRestudyStatusAsync(final int goodsId, final long buyOrderId, final int buyType, final int secondCategoryId, final String zaltenexToken) {
        return Observable.create(new Observable.OnSubscribe<RequestRefundRestudyStatusRes>() {
            @Override
            public void call(Subscriber<? super RequestRefundRestudyStatusRes> subscriber) {
                try {
                    String url = buildUrl("/checkReStudyAndRefund");
                    Hashtable<String, String> params = getCommonParams();
                    params.put("zaltenex_token", zaltenexToken);
                    params.put("goods_id", String.valueOf(goodsId));
                    params.put("buy_order_id", String.valueOf(buyOrderId));
                    params.put("buy_type", String.valueOf(buyType));
                    params.put("second_category_id", String.valueOf(secondCategoryId));

                    RequestRefundRestudyStatusRes response = httpRequester.post(url, params, RequestRefundRestudyStatusRes.class);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Failures end the stream through onError instead of propagating to whoever
                    // subscribed.
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Adds score_image_url to the status-check fields. A null scoreImageUrl or token makes
     * Hashtable.put throw, and that arrives as onError.
     */
    @Override
    public Observable<RefundRestudySubmitRes> submitRestudyApply(final int goodsId, final long buyOrderId, final int buyType, final int secondCategoryId, final String scoreImageUrl, final String zaltenexToken) {
        return Observable.create(new Observable.OnSubscribe<RefundRestudySubmitRes>() {
            @Override
            public void call(Subscriber<? super RefundRestudySubmitRes> subscriber) {
                try {
                    String url = buildUrl("/submitReStudyApply");
                    Hashtable<String, String> params = getCommonParams();
                    params.put("zaltenex_token", zaltenexToken);
                    params.put("goods_id", String.valueOf(goodsId));
                    params.put("buy_order_id", String.valueOf(buyOrderId));
                    params.put("buy_type", String.valueOf(buyType));
                    params.put("second_category_id", String.valueOf(secondCategoryId));
                    params.put("score_image_url", scoreImageUrl);

                    // This submission goes through httpRequester.get, unlike the status check,
                    // which posts.
                    RefundRestudySubmitRes response = httpRequester.get(url, params, RefundRestudySubmitRes.class);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Every String argument is passed straight to Hashtable.put, so each one must be non-null. A
     * null name, remark or image URL ends the stream with onError before any request is sent.
     */
    @Override
    public Observable<RefundRestudySubmitRes> submitRefundApply(final int goodsId, final long buyOrderId, final int buyType,
                                                                final String name, final String phone,
                                                                final String bankAccount, final String bankAccountUser,
                                                                final String bankName, final String province, final String city, final String remarks,
                                                                final String idCardUrl, final String examCardUrl, final String reportCardUrl,
                                                                final String zaltenexToken) {
        return Observable.create(new Observable.OnSubscribe<RefundRestudySubmitRes>() {
            @Override
            public void call(Subscriber<? super RefundRestudySubmitRes> subscriber) {
                try {
                    String url = buildUrl("/submitReFundApply");
                    Hashtable<String, String> params = getCommonParams();
                    params.put("zaltenex_token", zaltenexToken);
                    params.put("goods_id", String.valueOf(goodsId));
                    params.put("buy_order_id", String.valueOf(buyOrderId));
                    params.put("buy_type", String.valueOf(buyType));

                    // Payee and bank fields use server names that differ from the parameters. For
                    // example, name is sent as apply_user_name and province as bank_area_province.
                    params.put("apply_user_name", name);
                    params.put("phone", phone);
                    params.put("bank_account", bankAccount);
                    params.put("bank_account_user", bankAccountUser);
                    params.put("bank_name", bankName);
                    params.put("bank_area_province", province);
                    params.put("bank_area_city", city);
                    params.put("refund_remark", remarks);

                    // The identity, exam and report documents are passed as URL strings, not as
                    // file contents.
                    params.put("id_card_url", idCardUrl);
                    params.put("exam_card_url", examCardUrl);
                    params.put("report_card_url", reportCardUrl);

                    // The result is read from whatever httpRequester.get parses into
                    // RefundRestudySubmitRes and is emitted as the single item.
                    RefundRestudySubmitRes response = httpRequester.get(url, params, RefundRestudySubmitRes.class);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
