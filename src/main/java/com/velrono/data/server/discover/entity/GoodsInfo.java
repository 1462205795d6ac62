/*
 * Flow-list item for one goods entry: its id, names, sale and original price, a validity window,
 * and its gift and service lists. The only logic is isGoodsEffect, which treats the entry as valid
 * while its end time is unset or still ahead of the current clock.
 */
package com.velrono.data.server.discover.entity;

import com.velrono.data.server.entity.FlowListItemBean;
import com.velrono.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.velrono.data.server.goodsdetail.entity.GoodsServiceInfo;

import java.util.List;

public class GoodsInfo extends FlowListItemBean {
    public long goodsId;
    public String goodsName;
    public String goodsAlia;
    public float salePrice;
    public float originalPrice;
    /**
     * Not consulted by isGoodsEffect, so an entry whose start lies in the future still counts as
     * effective.
     */
    public long startTime;
    /**
     * Compared with System.currentTimeMillis, so it must be epoch milliseconds. A value of 0 means
     * no end.
     */
    public long endTime;
    public List<GoodsGiftInfo> giftList;
    public List<GoodsServiceInfo> serviceList;

    public long getEndTime() {
        return endTime;
    }

    public List<GoodsGiftInfo> getGiftList() {
        return giftList;
    }

    public String getGoodsAlia() {
        return goodsAlia;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public List<GoodsServiceInfo> getServiceList() {
        return serviceList;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Example: an endTime of 0 gives true, and an endTime an hour ahead gives true. An endTime
     * equal to or before now gives false, and so does any negative value.
     */
    public boolean isGoodsEffect() {
        return endTime == 0 || endTime > System.currentTimeMillis();
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGiftList(List<GoodsGiftInfo> giftList) {
        this.giftList = giftList;
    }

    public void setGoodsAlia(String goodsAlia) {
        this.goodsAlia = goodsAlia;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public void setServiceList(List<GoodsServiceInfo> serviceList) {
        this.serviceList = serviceList;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
