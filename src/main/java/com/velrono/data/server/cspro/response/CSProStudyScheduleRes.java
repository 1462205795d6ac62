/*
 * Wraps a server reply whose data is a list of CSProStudyScheduleBean entries. The getter returns
 * the stored list reference itself, so changes to it show in this object.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProStudyScheduleBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * cspro用户每日任务返回实体
 */
public class CSProStudyScheduleRes extends BaseRes {
    public List<CSProStudyScheduleBean> data;

    public List<CSProStudyScheduleBean> getData() {
        return data;
    }

    public void setData(List<CSProStudyScheduleBean> data) {
        this.data = data;
    }
}
