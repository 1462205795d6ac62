/*
 * Wraps a server reply whose data is a primitive double, so an absent value reads as 0.0, not
 * null.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * <p>
 * 返回Double数据的Res
 */
public class DoubleRes extends BaseRes {

    public double data;

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }

}
