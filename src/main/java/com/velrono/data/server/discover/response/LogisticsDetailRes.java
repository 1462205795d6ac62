/*
 * Response whose data is a list of BuyOrderDeliveryNo100 records. The field has no default, so it
 * stays null until assigned.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.entity.BuyOrderDeliveryNo100;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class LogisticsDetailRes extends BaseRes {

    public List<BuyOrderDeliveryNo100> data;

    public List<BuyOrderDeliveryNo100> getData() {
        return data;
    }

    public void setData(List<BuyOrderDeliveryNo100> data) {
        this.data = data;
    }
}
