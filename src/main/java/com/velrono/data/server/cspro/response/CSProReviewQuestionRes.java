/*
 * Wraps a server reply whose data field holds one CSProReviewQuestionInfo, next to the fields of
 * BaseRes.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProReviewQuestionInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProReviewQuestionRes extends BaseRes {

    public CSProReviewQuestionInfo data;

    public CSProReviewQuestionInfo getData() {
        return data;
    }

    public void setData(CSProReviewQuestionInfo data) {
        this.data = data;
    }
}
