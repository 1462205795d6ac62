/*
 * Wraps a server reply whose data is one CSProTodayStudyData object. It is stored and returned as
 * the same reference, with no conversion.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProTodayStudyData;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * <p>
 * CSProTodayStudyDataRes
 */
public class CSProTodayStudyDataRes extends BaseRes {

    public CSProTodayStudyData data;

    public CSProTodayStudyData getData() {
        return data;
    }

    public void setData(CSProTodayStudyData data) {
        this.data = data;
    }

}
