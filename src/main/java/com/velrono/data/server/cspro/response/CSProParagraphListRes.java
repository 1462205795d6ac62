/*
 * Wraps a server reply whose data is a list of CSProParagraphInfo, the type that
 * CSProParagraphInfoRes holds singly.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProParagraphInfo;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProParagraphListRes extends BaseRes {
    public List<CSProParagraphInfo> data;

    public List<CSProParagraphInfo> getData() {
        return data;
    }

    public void setData(List<CSProParagraphInfo> data) {
        this.data = data;
    }
}
