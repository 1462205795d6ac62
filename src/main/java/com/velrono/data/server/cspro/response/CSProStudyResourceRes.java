/*
 * Carries a list of CSProStudyResourceBean as data. The list is kept by reference, may be null,
 * and is never copied here.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProStudyResourceBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProStudyResourceRes extends BaseRes {

    public List<CSProStudyResourceBean> data;

    public List<CSProStudyResourceBean> getData() {
        return data;
    }

    public void setData(List<CSProStudyResourceBean> data) {
        this.data = data;
    }
}
