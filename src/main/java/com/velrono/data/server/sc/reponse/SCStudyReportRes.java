/*
 * Extends BaseRes with one SCStudyReportBean in data, not a list; data is null until parsing or
 * setData fills it.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCStudyReportBean;
import com.lorlanex.android.platform.server.BaseRes;

public class SCStudyReportRes extends BaseRes {
    public SCStudyReportBean data;

    public SCStudyReportBean getData() {
        return data;
    }

    public void setData(SCStudyReportBean data) {
        this.data = data;
    }
}
