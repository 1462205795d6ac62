/*
 * Response whose data is a list of DiscoverTopic. Each element carries its follow flag, counts and
 * status as parsed by that class.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.DiscoverTopic;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class DiscoverAttentionTopicListRes extends BaseRes {

    public List<DiscoverTopic> data;

    public List<DiscoverTopic> getData() {
        return data;
    }

    public void setData(List<DiscoverTopic> data) {
        this.data = data;
    }
}
