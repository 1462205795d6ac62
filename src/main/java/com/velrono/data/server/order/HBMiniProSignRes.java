/*
 * Extends BaseRes with one HBMiniProSign payload in its data field, read and written through
 * getData and setData.
 */
package com.velrono.data.server.order;

import com.velrono.data.server.order.entity.HBMiniProSign;
import com.lorlanex.android.platform.server.BaseRes;

public class HBMiniProSignRes extends BaseRes {

    public HBMiniProSign data;

    public HBMiniProSign getData() {
        return data;
    }

    public void setData(HBMiniProSign data) {
        this.data = data;
    }
}
