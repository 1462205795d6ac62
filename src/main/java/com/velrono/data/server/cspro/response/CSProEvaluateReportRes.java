/*
 * Wraps a server reply whose data field holds one CSProEvaluateReportBean, next to the fields of
 * BaseRes.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProEvaluateReportBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProEvaluateReportRes extends BaseRes {
    /**
     * Null until it is set or filled from the "data" key.
     */
    public CSProEvaluateReportBean data;

    public CSProEvaluateReportBean getData() {
        return data;
    }

    public void setData(CSProEvaluateReportBean data) {
        this.data = data;
    }
}
