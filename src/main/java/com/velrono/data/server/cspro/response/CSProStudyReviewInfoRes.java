/*
 * Holds a single CSProStudyReviewInfo as data, null until assigned; the accessors read and write
 * the public field directly.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProStudyReviewInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProStudyReviewInfoRes extends BaseRes {

    public CSProStudyReviewInfo data;

    public CSProStudyReviewInfo getData() {
        return data;
    }

    public void setData(CSProStudyReviewInfo data) {
        this.data = data;
    }

}
