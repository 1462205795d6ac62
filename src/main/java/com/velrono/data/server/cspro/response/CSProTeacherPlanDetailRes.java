/*
 * Wraps a server reply whose data is one CSProTeacherPlanDetailBean. It is stored and returned as
 * the same reference, with no conversion.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * <p>
 * 师资推荐 计划详情
 */
public class CSProTeacherPlanDetailRes extends BaseRes {
    public CSProTeacherPlanDetailBean data;

    public CSProTeacherPlanDetailBean getData() {
        return data;
    }

    public void setData(CSProTeacherPlanDetailBean data) {
        this.data = data;
    }

}
