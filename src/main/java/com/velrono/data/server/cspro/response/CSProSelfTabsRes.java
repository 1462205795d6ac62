/*
 * Wraps a server reply whose data field is a list of CSProSelfTabsBean entries, next to the fields
 * of BaseRes.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProSelfTabsBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProSelfTabsRes extends BaseRes {
    public List<CSProSelfTabsBean> data;

    public List<CSProSelfTabsBean> getData() {
        return data;
    }

    public void setData(List<CSProSelfTabsBean> data) {
        this.data = data;
    }
}
