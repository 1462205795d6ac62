/*
 * Declares the credit-points operations: reading the user's balance and history, listing and
 * exchanging goods and coupons, and fetching and finishing credit tasks. Each method returns an
 * RxJava Observable of a typed response. In CreditApiImpl below, nothing is sent until a
 * subscriber arrives, and each call becomes a form POST. Most methods take the user's token as
 * their first argument.
 */
package app.api.credit;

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

import rx.Observable;

public interface CreditApi {


    /**
     * Takes no arguments at all, so the ratio is requested without any user token.
     */
    Observable<CreditRatioRes> getCreditRatio();

    /**
     * 用户积分
     */
    Observable<IntegrationUserCreditRes> getUserCredit(final String token, final boolean isUpdate);

    /**
     * Needs only a group id and no token, unlike most methods here.
     */
    Observable<IntegrationGoodsMultiSpecRes> getGroupGoods(final long groupId);

    /**
     * 获取用户已兑换课程的详情
     */
    Observable<IntegrationCourseDetailBeanRes> getExchangeDetail(final String token, final long id);

    /**
     * 获取积分消耗记录
     */
    Observable<IntegrationCoastListRes> getUserCreditList(final String token, final int from, final int rows);

    /**
     * 获取积分兑换商品列表
     * @param type 排序标识
     * @param secondCategory 二级分类
     */
    Observable<IntegrationGoodsListRes> getExchangeList(final String token, final int type, final int secondCategory);
    /**
     * 获取积分兑换商品详情
     */
    Observable<IntegrationGoodsDetailRes> getExchangeGoodsDetail(final String token,final long id);
    /**
     * 获取积分兑换商品分类
     */
    Observable<IntegrationCategoryListRes> getExchangeCategoryList();


    /**
     * 兑换商品
     */
    Observable<BaseRes> exchangeGoods(final String token,final long id);

    /**
     * 完成任务
     */
    Observable<BaseRes> finishCreditTask(final String token, final int id);

    /**
     * 使用积分兑换优惠券
     */
    Observable<ExchangeCouponRes> exchangeCoupon(final String token, final long id);

    /**
     * 获取积分任务列表
     */
    Observable<IntegrationTaskListRes> getCreditTaskList(final String token, final int type);
}
