/*
 * Carries one CSProStudyReportBean as its data; the field stays null until set and is returned as
 * stored.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProStudyReportBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProStudyReportRes extends BaseRes {

    public CSProStudyReportBean data;

    public CSProStudyReportBean getData() {
        return data;
    }

    public void setData(CSProStudyReportBean data) {
        this.data = data;
    }
}
