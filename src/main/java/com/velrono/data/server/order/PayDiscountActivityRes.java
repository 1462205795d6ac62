/*
 * Extends BaseRes with a data list of PayFreeInterestInfo entries. The list may be null, and
 * getData returns the stored reference.
 */
package com.velrono.data.server.order;

import com.velrono.data.server.order.entity.PayFreeInterestInfo;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class PayDiscountActivityRes extends BaseRes {

    public List<PayFreeInterestInfo> data;

    public List<PayFreeInterestInfo> getData() {
        return data;
    }

    public void setData(List<PayFreeInterestInfo> data) {
        this.data = data;
    }
}
