/*
 * Wraps a batched server reply whose data is a list of CSProResourceDetailBean.
 * CSProResourceDetailRes carries one such bean.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProResourceDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProResourceDetailBatchRes extends BaseRes {

    public List<CSProResourceDetailBean> data;

    public List<CSProResourceDetailBean> getData() {
        return data;
    }

    public void setData(List<CSProResourceDetailBean> data) {
        this.data = data;
    }
}
