/*
 * Wraps a reply whose data field holds one StudyReportBean, exposed through a plain getter and
 * setter.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.StudyReportBean;
import com.lorlanex.android.platform.server.BaseRes;

public class StudyReportBeanRes extends BaseRes {

    /**
     * Stays null when the reply carries no data.
     */
    public StudyReportBean data;


    public StudyReportBean getData() {
        return data;
    }

    public void setData(StudyReportBean data) {
        this.data = data;
    }


}
