/*
 * Holds two lists of goods groups, an upgrade list and a recommendation list, and either may be
 * null.
 */
package com.velrono.data.server.sc.entity;

import com.velrono.data.server.entity.GoodsGroupListBean;

import java.util.List;

/**
 * 升级/精品课推荐
 */
public class MoreFineCourseModel {

    public List<GoodsGroupListBean> upgradeList;

    public List<GoodsGroupListBean> recommendList;

    public MoreFineCourseModel() {
    }

    public List<GoodsGroupListBean> getRecommendList() {
        return recommendList;
    }

    public List<GoodsGroupListBean> getUpgradeList() {
        return upgradeList;
    }

    public void setRecommendList(List<GoodsGroupListBean> recommendList) {
        this.recommendList = recommendList;
    }

    public void setUpgradeList(List<GoodsGroupListBean> upgradeList) {
        this.upgradeList = upgradeList;
    }

    /**
     * Stores the given lists as they are, nulls included.
     */
    public MoreFineCourseModel(List<GoodsGroupListBean> upgradeList, List<GoodsGroupListBean> recommendList) {
        this.upgradeList = upgradeList;
        this.recommendList = recommendList;
    }

    /**
     * True when at least one list is non-null and has an element; both null, both empty, or one
     * null and the other empty returns false.
     */
    public boolean isNotEmpty() {
        return (upgradeList != null && upgradeList.size() > 0) || (recommendList != null && recommendList.size() > 0);
    }
}
