/*
 * Wraps a server reply whose data field is a list of CSProHistoryBean entries, next to the fields
 * of BaseRes.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProHistoryBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProKnowledgeHistoryRes extends BaseRes {
    /**
     * Under default naming this maps to the JSON key "data". It is null when that key is absent.
     */
    public List<CSProHistoryBean> data;

    public List<CSProHistoryBean> getData() {
        return data;
    }

    public void setData(List<CSProHistoryBean> data) {
        this.data = data;
    }
}
