/*
 * Wraps a single CSProAssistKitInfo in data, on top of whatever status fields BaseRes carries.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProAssistKitInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProAssistKitRes extends BaseRes {

    public CSProAssistKitInfo data;

    public CSProAssistKitInfo getData() {
        return data;
    }

    public void setData(CSProAssistKitInfo data) {
        this.data = data;
    }
}
