/*
 * Wraps a plain list of CSProSelfTskItemBean as the response data; the list may be null and is
 * stored and returned without copying.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProSelfTskItemBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProStudyPlanDetailPreRes extends BaseRes {
    public List<CSProSelfTskItemBean> data;

    public List<CSProSelfTskItemBean> getData() {
        return data;
    }

    public void setData(List<CSProSelfTskItemBean> data) {
        this.data = data;
    }
}
