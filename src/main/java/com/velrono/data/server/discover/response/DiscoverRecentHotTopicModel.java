/*
 * Plain model pairing two separate lists of DiscoverTopic. Neither has a default, so each is null
 * until its setter runs and must be checked before use.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.DiscoverTopic;

import java.util.List;

public class DiscoverRecentHotTopicModel {
    public List<DiscoverTopic> hotTopicList;
    public List<DiscoverTopic> recentTopicList;

    public List<DiscoverTopic> getHotTopicList() {
        return hotTopicList;
    }

    public List<DiscoverTopic> getRecentTopicList() {
        return recentTopicList;
    }

    public void setHotTopicList(List<DiscoverTopic> hotTopicList) {
        this.hotTopicList = hotTopicList;
    }

    public void setRecentTopicList(List<DiscoverTopic> recentTopicList) {
        this.recentTopicList = recentTopicList;
    }
}
