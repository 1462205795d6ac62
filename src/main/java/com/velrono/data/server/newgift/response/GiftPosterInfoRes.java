/*
 * Response type that extends BaseRes. Its data field holds one GiftPosterInfo, read and written
 * through getData and setData.
 */
package com.velrono.data.server.newgift.response;

import com.velrono.data.server.newgift.entity.GiftPosterInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class GiftPosterInfoRes extends BaseRes {

    public GiftPosterInfo data;

    public GiftPosterInfo getData() {
        return data;
    }

    public void setData(GiftPosterInfo data) {
        this.data = data;
    }
}
