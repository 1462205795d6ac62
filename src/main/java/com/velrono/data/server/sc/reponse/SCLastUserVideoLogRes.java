/*
 * Wraps one SCLastUserVideoLogBean in data on top of BaseRes; data is null when unset, and the
 * accessors read and write that same public field.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCLastUserVideoLogBean;
import com.lorlanex.android.platform.server.BaseRes;

public class SCLastUserVideoLogRes extends BaseRes {
    /*data是对象类型*/
    public SCLastUserVideoLogBean data;

    public SCLastUserVideoLogBean getData() {
        return data;
    }

    public void setData(SCLastUserVideoLogBean data) {
        this.data = data;
    }
}
