/*
 * Bundles an app activity, a list of coupon entries and a GiftEntranceInfo into one object. The
 * three are set independently, and any of them may be null until assigned.
 */
package com.velrono.data.server.newgift.entity;

import com.velrono.data.server.entity.AppActivity;
import com.velrono.data.server.newgift.response.GiftCouponRes;

import java.util.List;

public class NewGiftAndEventModel {

    public AppActivity appActivity;
    /**
     * Reuses the nested DataBean of a response class, so any change to GiftCouponRes.DataBean
     * changes what this list holds.
     */
    public List<GiftCouponRes.DataBean> coupons;
    public GiftEntranceInfo giftEntranceInfo;

    public AppActivity getAppActivity() {
        return appActivity;
    }

    public List<GiftCouponRes.DataBean> getCoupons() {
        return coupons;
    }

    public GiftEntranceInfo getGiftEntranceInfo() {
        return giftEntranceInfo;
    }

    public void setAppActivity(AppActivity appActivity) {
        this.appActivity = appActivity;
    }

    public void setCoupons(List<GiftCouponRes.DataBean> coupons) {
        this.coupons = coupons;
    }

    public void setGiftEntranceInfo(GiftEntranceInfo giftEntranceInfo) {
        this.giftEntranceInfo = giftEntranceInfo;
    }
}
