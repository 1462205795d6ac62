/*
 * Declares one Observable call that returns purchased-service info for a passport and an order.
 */
package api.buyservice;

import com.velrono.data.server.study.response.UserBuyServiceInfoRes;

import rx.Observable;

public interface BuyServiceApi {

    Observable<UserBuyServiceInfoRes> getUserBuyServiceInfo(String passport, long orderId, int bought_type);
}
