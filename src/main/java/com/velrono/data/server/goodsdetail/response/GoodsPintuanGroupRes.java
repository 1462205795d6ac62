package com.velrono.data.server.goodsdetail.response;

import com.velrono.data.server.goodsdetail.entity.GoodsPintuanGroupInfo;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * Response wrapper whose payload is read from the "data" field; it is null when the payload is
 * absent.
 */
public class GoodsPintuanGroupRes extends BaseRes {
    public GoodsPintuanGroupInfo data;

    public GoodsPintuanGroupInfo getData() {
        return data;
    }

    public void setData(GoodsPintuanGroupInfo data) {
        this.data = data;
    }
}
