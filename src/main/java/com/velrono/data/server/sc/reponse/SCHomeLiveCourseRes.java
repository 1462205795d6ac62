/*
 * Extends BaseRes with data as a list of GoodsLiveDetailBean from the common live package rather
 * than an sc entity; data is null until set.
 */
package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.apps.common.live.entity.GoodsLiveDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class SCHomeLiveCourseRes extends BaseRes {
    public List<GoodsLiveDetailBean> data;

    public List<GoodsLiveDetailBean> getData() {
        return data;
    }

    public void setData(List<GoodsLiveDetailBean> data) {
        this.data = data;
    }
}
