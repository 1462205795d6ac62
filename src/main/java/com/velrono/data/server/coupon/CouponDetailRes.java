/*
 * Response wrapper that adds one coupon detail, held in data, to whatever BaseRes declares; data
 * stays null until set.
 */
package com.velrono.data.server.coupon;

import com.velrono.data.server.coupon.entity.CouponDetail;
import com.lorlanex.android.platform.server.BaseRes;

public class CouponDetailRes extends BaseRes {

    public CouponDetail data;

    public CouponDetail getData() {
        return data;
    }

    public void setData(CouponDetail data) {
        this.data = data;
    }
}
