/*
 * Wraps a server reply whose data is one RecentLive entity. It is stored and returned as the same
 * reference, with no conversion.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.entity.RecentLive;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * <p>
 * 返回 今日直播 网络实体类
 */
public class CSProTodayLiveRes extends BaseRes {

    public RecentLive data;

    public RecentLive getData() {
        return data;
    }

    public void setData(RecentLive data) {
        this.data = data;
    }

}
