/*
 * Response whose data is a single DiscoverTopic, with only a getter and a setter.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.DiscoverTopic;
import com.lorlanex.android.platform.server.BaseRes;

public class TopicDetailRes extends BaseRes {

    public DiscoverTopic data;

    public DiscoverTopic getData() {
        return data;
    }

    public void setData(DiscoverTopic data) {
        this.data = data;
    }
}
