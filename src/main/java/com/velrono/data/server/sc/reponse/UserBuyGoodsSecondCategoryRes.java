/*
 * Response wrapper that extends BaseRes with one data field, which holds a list of
 * UserBuyGoodsSecondCategory entries.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.UserBuyGoodsSecondCategory;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class UserBuyGoodsSecondCategoryRes extends BaseRes {
    /**
     * Null until it is assigned, so callers should check before iterating.
     */
    public List<UserBuyGoodsSecondCategory> data;

    public List<UserBuyGoodsSecondCategory> getData() {
        return data;
    }

    public void setData(List<UserBuyGoodsSecondCategory> data) {
        this.data = data;
    }
}
