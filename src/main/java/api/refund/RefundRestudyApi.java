/*
 * Declares the restudy and refund calls for a purchased item: a status check in blocking and
 * Observable forms, and two submissions. Every call takes the goods id, the purchase order id, the
 * buy type and a zaltenex token. The refund submission also carries payee, bank, region, remark
 * and document-image fields.
 */
package api.refund;

import com.velrono.data.server.refund.RefundRestudySubmitRes;
import com.velrono.data.server.refund.RequestRefundRestudyStatusRes;

import rx.Observable;

public interface RefundRestudyApi {

    RequestRefundRestudyStatusRes checkRestudyStatus(int goodsId, long buyOrderId, int buyType, int secondCategoryId, String zaltenexToken) throws Exception;

    Observable<RequestRefundRestudyStatusRes> checkRestudyStatusAsync(int goodsId, long buyOrderId, int buyType, int secondCategoryId, String zaltenexToken);

    Observable<RefundRestudySubmitRes> submitRestudyApply(int goodsId, long buyOrderId, int buyType, int secondCategoryId, String scoreImageUrl, String zaltenexToken);

    Observable<RefundRestudySubmitRes> submitRefundApply(final int goodsId, final long buyOrderId, final int buyType, String name, String phone, String bankAccount, String bankAccountUser, String bankName, String province, String city, String remarks, String idCardUrl, String examCardUrl, String reportCardUrl, String zaltenexToken);
}
