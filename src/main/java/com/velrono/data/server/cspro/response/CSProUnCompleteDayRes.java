/*
 * Wraps a server reply whose data is one CSProUnCompleteDay object, handed back by reference with
 * no conversion.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProUnCompleteDay;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * <p>
 * CSProUnCompleteDayRes
 */
public class CSProUnCompleteDayRes extends BaseRes {

    public CSProUnCompleteDay data;

    public CSProUnCompleteDay getData() {
        return data;
    }

    public void setData(CSProUnCompleteDay data) {
        this.data = data;
    }

}
