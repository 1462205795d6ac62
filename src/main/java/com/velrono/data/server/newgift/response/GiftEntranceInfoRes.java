/*
 * Response type that extends BaseRes and carries a single GiftEntranceInfo payload in its data
 * field, read and written through getData and setData.
 */
package com.velrono.data.server.newgift.response;

import com.velrono.data.server.newgift.entity.GiftEntranceInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class GiftEntranceInfoRes extends BaseRes {

    public GiftEntranceInfo data;

    public GiftEntranceInfo getData() {
        return data;
    }

    public void setData(GiftEntranceInfo data) {
        this.data = data;
    }
}
