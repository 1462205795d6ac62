/*
 * Pairs BaseRes with data, a list of SCLiveCalendarBean entries; the setter stores the list
 * reference it is given without copying.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCLiveCalendarBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class SCLiveCalendarRes extends BaseRes {
    public List<SCLiveCalendarBean> data;

    public List<SCLiveCalendarBean> getData() {
        return data;
    }

    public void setData(List<SCLiveCalendarBean> data) {
        this.data = data;
    }
}
