/*
 * Extends BaseRes with a single data field holding an HBFQMoneyDesc, accessed through getData and
 * setData.
 */
package com.velrono.data.server.order;

import com.velrono.data.server.order.entity.HBFQMoneyDesc;
import com.lorlanex.android.platform.server.BaseRes;

public class HBFQMoneyDescRes extends BaseRes {

    public HBFQMoneyDesc data;

    public HBFQMoneyDesc getData() {
        return data;
    }

    public void setData(HBFQMoneyDesc data) {
        this.data = data;
    }
}
