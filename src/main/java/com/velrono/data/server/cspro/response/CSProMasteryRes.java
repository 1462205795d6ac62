/*
 * Wraps a server reply whose data field holds a single CSProMasteryBean, next to the fields of
 * BaseRes.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProMasteryBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProMasteryRes extends BaseRes {
    public CSProMasteryBean data;

    public CSProMasteryBean getData() {
        return data;
    }

    public void setData(CSProMasteryBean data) {
        this.data = data;
    }
}
