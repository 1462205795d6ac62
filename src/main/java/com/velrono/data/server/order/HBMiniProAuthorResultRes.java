/*
 * Extends BaseRes and adds one data field of type HBMiniProAuthorResult, which stays null until
 * assigned through setData or directly.
 */
package com.velrono.data.server.order;

import com.velrono.data.server.order.entity.HBMiniProAuthorResult;
import com.lorlanex.android.platform.server.BaseRes;

public class HBMiniProAuthorResultRes extends BaseRes {

    public HBMiniProAuthorResult data;

    public HBMiniProAuthorResult getData() {
        return data;
    }

    public void setData(HBMiniProAuthorResult data) {
        this.data = data;
    }
}
