/*
 * Wraps one study-check result in data, which is left null when the response has no data key.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProCheckStudyResult;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProCheckStudyResultRes extends BaseRes {

    public CSProCheckStudyResult data;

    public CSProCheckStudyResult getData() {
        return data;
    }

    public void setData(CSProCheckStudyResult data) {
        this.data = data;
    }
}
