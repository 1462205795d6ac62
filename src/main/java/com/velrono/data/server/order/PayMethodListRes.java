/*
 * Extends BaseRes and holds a list of PayMethodInfo entries in data. getData returns the stored
 * list itself, or null when it was never set.
 */
package com.velrono.data.server.order;

import com.velrono.data.server.order.entity.PayMethodInfo;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 成功时返回的数据
 */
public class PayMethodListRes extends BaseRes {

    public List<PayMethodInfo> data;

    public List<PayMethodInfo> getData() {
        return data;
    }

    public void setData(List<PayMethodInfo> data) {
        this.data = data;
    }
}
