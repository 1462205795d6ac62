/*
 * BaseRes response carrying a list of GoodsLiveDetailBean entries. The list is a public field and
 * is also reachable through getData and setData, which hand back and store the same reference
 * without copying it.
 */
package com.lorlanex.android.apps.common.live.response;

import com.lorlanex.android.apps.common.live.entity.GoodsLiveDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 直播列表
 */

public class LiveListRes extends BaseRes {

    public List<GoodsLiveDetailBean> data;

    public List<GoodsLiveDetailBean> getData() {
        return data;
    }

    public void setData(List<GoodsLiveDetailBean> data) {
        this.data = data;
    }
}
