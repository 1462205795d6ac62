/*
 * Extends BaseRes with data holding a list of SCGoodsProductCategory entries; as a public field
 * with no initializer, it may be null.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCGoodsProductCategory;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class SCListBuyProductRes extends BaseRes {

    public List<SCGoodsProductCategory> data;

    public List<SCGoodsProductCategory> getData() {
        return data;
    }

    public void setData(List<SCGoodsProductCategory> data) {
        this.data = data;
    }
}
