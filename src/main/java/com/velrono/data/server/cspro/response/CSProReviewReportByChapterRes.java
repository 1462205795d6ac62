/*
 * Wraps a server reply whose data field holds one CSProReviewReportByChapterBean, next to the
 * fields inherited from BaseRes.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProReviewReportByChapterBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProReviewReportByChapterRes extends BaseRes {

    public CSProReviewReportByChapterBean data;

    public CSProReviewReportByChapterBean getData() {
        return data;
    }

    public void setData(CSProReviewReportByChapterBean data) {
        this.data = data;
    }
}
