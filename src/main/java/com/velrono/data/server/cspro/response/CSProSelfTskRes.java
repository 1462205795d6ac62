/*
 * Wraps a server reply whose data field is a list of CSProSelfTskBean entries, next to the fields
 * of BaseRes.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProSelfTskBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProSelfTskRes extends BaseRes {
    public List<CSProSelfTskBean> data;

    public List<CSProSelfTskBean> getData() {
        return data;
    }

    public void setData(List<CSProSelfTskBean> data) {
        this.data = data;
    }
}
