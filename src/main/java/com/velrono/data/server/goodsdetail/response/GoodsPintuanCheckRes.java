package com.velrono.data.server.goodsdetail.response;

import com.velrono.data.server.goodsdetail.entity.GoodsPintuanCheckInfo;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * Response wrapper whose payload is read from the "data" field; it is null when the payload is
 * absent.
 */
public class GoodsPintuanCheckRes extends BaseRes {
    public GoodsPintuanCheckInfo data;

    public GoodsPintuanCheckInfo getData() {
        return data;
    }

    public void setData(GoodsPintuanCheckInfo data) {
        this.data = data;
    }
}
