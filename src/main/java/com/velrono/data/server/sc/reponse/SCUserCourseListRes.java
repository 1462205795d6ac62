/*
 * Extends BaseRes with data as a list of GoodsUserBuyerItemBean taken from the shared entity
 * package rather than sc.entity; data starts out null.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.entity.GoodsUserBuyerItemBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class SCUserCourseListRes extends BaseRes {
    public List<GoodsUserBuyerItemBean> data;

    public List<GoodsUserBuyerItemBean> getData() {
        return data;
    }

    public void setData(List<GoodsUserBuyerItemBean> data) {
        this.data = data;
    }
}
