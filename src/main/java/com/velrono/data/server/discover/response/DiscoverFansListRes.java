/*
 * Response whose data is a list of DiscoverFansBean. The field has no default, so it stays null
 * until assigned.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.DiscoverFansBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class DiscoverFansListRes extends BaseRes {

    public List<DiscoverFansBean> data;

    public List<DiscoverFansBean> getData() {
        return data;
    }

    public void setData(List<DiscoverFansBean> data) {
        this.data = data;
    }
}
