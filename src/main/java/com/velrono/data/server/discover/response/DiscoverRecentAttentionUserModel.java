/*
 * Plain model rather than a response subclass, pairing two separate lists of
 * DiscoverAttentionUserBean. Neither list is initialized, so each stays null until its setter
 * runs, and callers must check before iterating.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.DiscoverAttentionUserBean;

import java.util.List;

public class DiscoverRecentAttentionUserModel {
    public List<DiscoverAttentionUserBean> attentionUserList;
    public List<DiscoverAttentionUserBean> recentUserList;

    public List<DiscoverAttentionUserBean> getAttentionUserList() {
        return attentionUserList;
    }

    public List<DiscoverAttentionUserBean> getRecentUserList() {
        return recentUserList;
    }

    public void setAttentionUserList(List<DiscoverAttentionUserBean> attentionUserList) {
        this.attentionUserList = attentionUserList;
    }

    public void setRecentUserList(List<DiscoverAttentionUserBean> recentUserList) {
        this.recentUserList = recentUserList;
    }
}
