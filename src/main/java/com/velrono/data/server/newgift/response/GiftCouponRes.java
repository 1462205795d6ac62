package com.velrono.data.server.newgift.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Coupons of the new-user gift; its callers only name it as a type and read none of its data.
 */
public class GiftCouponRes extends BaseRes {

    /**
     * A coupon of the new-user gift.
     */
    public static class DataBean {
    }
}
