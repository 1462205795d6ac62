/*
 * Wraps a server reply whose data is one CSProSubmitEvaluatePaperBean. It is stored and returned
 * as the same reference, with no conversion.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProSubmitEvaluatePaperBean;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * <p>
 * 提交精选练习
 */
public class CSProSubmitEvaluatePaperRes extends BaseRes {
    public CSProSubmitEvaluatePaperBean data;

    public CSProSubmitEvaluatePaperBean getData() {
        return data;
    }

    public void setData(CSProSubmitEvaluatePaperBean data) {
        this.data = data;
    }

}
