/*
 * Wraps a server reply whose data holds one CSProReviewListBean object, not a list, next to
 * BaseRes fields.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProReviewListBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProReviewListRes extends BaseRes {

    public CSProReviewListBean data;

    public CSProReviewListBean getData() {
        return data;
    }

    public void setData(CSProReviewListBean data) {
        this.data = data;
    }
}
