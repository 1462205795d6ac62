/*
 * Groups the services bought under one product order, read from JSON with the key orderId mapped
 * onto buyOrderId, and offers a time-based expiry check.
 */
package com.velrono.data.server.sc.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyExamServiceItemBean {
    public int secondCategoryId;
    public String name;
    public int buyType;
    public int goodsId;
    @SerializedName("orderId")
    public long buyOrderId;
    public long startTime;
    /**
     * isGoodsOutOfDate compares this with System.currentTimeMillis, so it is read as epoch
     * milliseconds.
     */
    public long endTime;

    /**
     * Stays null if the JSON has no serviceList key, since Gson leaves absent fields at their
     * default.
     */
    public List<ExamServiceBean> serviceList;

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getName() {
        return name;
    }

    public int getBuyType() {
        return buyType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public List<ExamServiceBean> getServiceList() {
        return serviceList;
    }

    public long getBuyOrderId() {
        return buyOrderId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * An endTime of 0 or less means no expiry and returns false. Otherwise the goods expire once
     * now passes endTime: endTime 1000 is expired at now 1001 but not at now 1000.
     */
    public boolean isGoodsOutOfDate() {
        return this.endTime > 0 && System.currentTimeMillis() > this.endTime;
    }

    public void setBuyOrderId(long buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setServiceList(List<ExamServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
