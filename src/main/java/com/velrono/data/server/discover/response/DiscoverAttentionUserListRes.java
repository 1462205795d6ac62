/*
 * Response whose data is a list of DiscoverAttentionUserBean. The field has no default list, so it
 * stays null until assigned.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.DiscoverAttentionUserBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class DiscoverAttentionUserListRes extends BaseRes {

    public List<DiscoverAttentionUserBean> data;

    public List<DiscoverAttentionUserBean> getData() {
        return data;
    }

    public void setData(List<DiscoverAttentionUserBean> data) {
        this.data = data;
    }
}
