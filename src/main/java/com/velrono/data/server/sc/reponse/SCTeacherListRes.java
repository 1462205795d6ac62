/*
 * Extends BaseRes; data maps Integer keys to lists of SCGoodsBean.TeachersBean, so data.get(key)
 * returns null both for an absent key and for a key mapped to null.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCGoodsBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;
import java.util.Map;

public class SCTeacherListRes extends BaseRes {
    public Map<Integer, List<SCGoodsBean.TeachersBean>> data;

    public Map<Integer, List<SCGoodsBean.TeachersBean>> getData() {
        return data;
    }

    public void setData(Map<Integer, List<SCGoodsBean.TeachersBean>> data) {
        this.data = data;
    }
}
