/*
 * Extends BaseRes with a single payload, data, a list of OutDayGoods; the getter and setter read
 * and write that same public field directly.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.OutDayGoods;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class OutDayGoodsRes extends BaseRes {

    public List<OutDayGoods> data;

    public List<OutDayGoods> getData() {
        return data;
    }

    public void setData(List<OutDayGoods> data) {
        this.data = data;
    }
}
