/*
 * Extends BaseRes and carries one HBMonthPayInfo in its data field, exposed through getData and
 * setData.
 */
package com.velrono.data.server.order;

import com.velrono.data.server.order.entity.HBMonthPayInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class HBMonthPayPermissionRes extends BaseRes {

    public HBMonthPayInfo data;

    public HBMonthPayInfo getData() {
        return data;
    }

    public void setData(HBMonthPayInfo data) {
        this.data = data;
    }
}
