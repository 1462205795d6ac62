/*
 * Wraps a server reply whose data is one CSProTodayStudyReportBean. It is stored and returned as
 * the same reference, with no conversion.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProTodayStudyReportBean;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * <p>
 *
 * 今日学习报告
 */
public class CSProTodayStudyReportRes extends BaseRes {
    public CSProTodayStudyReportBean data;

    public CSProTodayStudyReportBean getData() {
        return data;
    }

    public void setData(CSProTodayStudyReportBean data) {
        this.data = data;
    }
}
