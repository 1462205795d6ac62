/*
 * Wraps a server reply whose data field holds one CSProReviewQuestionReport, next to the fields of
 * BaseRes.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProReviewQuestionReport;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProReviewQuestionReportRes extends BaseRes {

    public CSProReviewQuestionReport data;

    public CSProReviewQuestionReport getData() {
        return data;
    }

    public void setData(CSProReviewQuestionReport data) {
        this.data = data;
    }
}
