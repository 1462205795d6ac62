/*
 * Response wrapper that extends BaseRes with two separate payloads. The first is a map from
 * integer keys to lists of SCCourseLiveBean. The second is a list of SCGoodsBean.TeachersBean
 * entries, each with its own getter and setter.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCCourseLiveBean;
import com.velrono.data.server.sc.entity.SCGoodsBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;
import java.util.Map;

public class SCUserCourseLiveRes extends BaseRes {
    /**
     * The integer keys carry whatever grouping the sender chose, and each key maps to a whole list
     * of live course entries. The field stays null until it is parsed or set.
     */
    public Map<Integer, List<SCCourseLiveBean>> data;
    public List<SCGoodsBean.TeachersBean> teachers;

    public Map<Integer, List<SCCourseLiveBean>> getData() {
        return data;
    }

    public List<SCGoodsBean.TeachersBean> getTeachers() {
        return teachers;
    }

    public void setData(Map<Integer, List<SCCourseLiveBean>> data) {
        this.data = data;
    }

    public void setTeachers(List<SCGoodsBean.TeachersBean> teachers) {
        this.teachers = teachers;
    }
}
