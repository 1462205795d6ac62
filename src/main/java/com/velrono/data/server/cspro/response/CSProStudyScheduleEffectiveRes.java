/*
 * Wraps a server reply whose data field is one boolean flag, read through isEffective rather than
 * a getData accessor.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * <p>
 * 是否生效
 */
public class CSProStudyScheduleEffectiveRes extends BaseRes {

    public boolean data;

    public boolean isEffective() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
