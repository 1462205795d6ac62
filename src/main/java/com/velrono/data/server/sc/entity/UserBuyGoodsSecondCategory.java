/*
 * Pairs a second category id with its name on top of what BaseEntity provides, with plain getters
 * and setters for both.
 */
package com.velrono.data.server.sc.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class UserBuyGoodsSecondCategory extends BaseEntity {

    public int secondCategoryId;
    public String secondCategoryName;

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }
}
