/*
 * Base response carrying one primitive long; Java's default leaves data at 0 when it is never
 * assigned.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class LongRes extends BaseRes{
    public long data;

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }
}
