/*
 * Wraps a server reply carrying one CSProParagraphInfo. CSProParagraphListRes carries a list of
 * the same type.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProParagraphInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProParagraphInfoRes extends BaseRes {

    public CSProParagraphInfo data;

    public CSProParagraphInfo getData() {
        return data;
    }

    public void setData(CSProParagraphInfo data) {
        this.data = data;
    }
}
