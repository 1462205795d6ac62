/*
 * Wraps a server reply carrying one CSProResourceDetailBean, the single form of
 * CSProResourceDetailBatchRes.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProResourceDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProResourceDetailRes extends BaseRes {

    public CSProResourceDetailBean data;

    public CSProResourceDetailBean getData() {
        return data;
    }

    public void setData(CSProResourceDetailBean data) {
        this.data = data;
    }
}
