/*
 * Response wrapper that adds a list of coupon details, held in data, to whatever BaseRes declares;
 * data stays null until set or filled.
 */
package com.velrono.data.server.coupon;

import com.velrono.data.server.coupon.entity.CouponDetail;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CouponListRes extends BaseRes {
    public List<CouponDetail> data;

    public List<CouponDetail> getData() {
        return data;
    }

    public void setData(List<CouponDetail> data) {
        this.data = data;
    }
}
