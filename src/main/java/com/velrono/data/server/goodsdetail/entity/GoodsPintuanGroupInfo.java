/*
 * Group listing for a group-buy goods item. It holds three lists of GroupPurchaseInfo (regular
 * joinable groups, senior joinable groups and finished groups) plus counts for the top section and
 * a limit on how many finished groups are shown. There is no logic beyond getters and setters; the
 * counts are stored as received and are not derived from the list sizes.
 */
package com.velrono.data.server.goodsdetail.entity;

import java.util.List;

/**
 * Desc: 拼团团信息
 */
public class GoodsPintuanGroupInfo {

    public List<GroupPurchaseInfo> buyOrderGroupList;//普通的可加入的团
    public List<GroupPurchaseInfo> onBuyOrderGroupList; //高端的可加入的团
    public List<GroupPurchaseInfo> finishBuyOrderGroupList; //已经结束的团
    public int count; //顶端团的总数量
    public int limitCount; //显示出来结束团的信息，这个是限制的的数量
    public int seniorCount; //顶端推荐团的数量

    /**
     * Each list getter returns the stored reference, which Gson leaves null when the key is
     * missing from the payload, so callers must check before iterating.
     */
    public List<GroupPurchaseInfo> getBuyOrderGroupList() {
        return buyOrderGroupList;
    }

    public int getCount() {
        return count;
    }

    public List<GroupPurchaseInfo> getFinishBuyOrderGroupList() {
        return finishBuyOrderGroupList;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public List<GroupPurchaseInfo> getOnBuyOrderGroupList() {
        return onBuyOrderGroupList;
    }

    public int getSeniorCount() {
        return seniorCount;
    }

    public void setBuyOrderGroupList(List<GroupPurchaseInfo> buyOrderGroupList) {
        this.buyOrderGroupList = buyOrderGroupList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFinishBuyOrderGroupList(List<GroupPurchaseInfo> finishBuyOrderGroupList) {
        this.finishBuyOrderGroupList = finishBuyOrderGroupList;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setOnBuyOrderGroupList(List<GroupPurchaseInfo> onBuyOrderGroupList) {
        this.onBuyOrderGroupList = onBuyOrderGroupList;
    }

    public void setSeniorCount(int seniorCount) {
        this.seniorCount = seniorCount;
    }

}
