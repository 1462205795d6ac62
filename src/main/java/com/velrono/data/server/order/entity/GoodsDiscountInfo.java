/*
 * Carries one discount activity for a goods type as plain public fields with matching getters and
 * setters, with no logic of its own; every field is zero or null until set.
 */
package com.velrono.data.server.order.entity;

public class GoodsDiscountInfo {
    /**
     * Stored as an int, unlike the double discount in PayFreeInterestInfo, so a fractional value
     * can't be held here.
     */
    public int discount;   //  折扣
    public int maxPeriod;  //  免息分期的最大期数
    /**
     * Both times are raw longs with no conversion, so callers compare them in whatever unit the
     * source supplies.
     */
    public long startTime; //  该活动开始时间
    public long endTime;   //  该活动结束时间
    public int type;       //  对应商品类型
    public String name;    //  活动名称
    public int status;     //  活动状态

    public GoodsDiscountInfo() {
    }

    public int getDiscount() {
        return discount;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getMaxPeriod() {
        return maxPeriod;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMaxPeriod(int maxPeriod) {
        this.maxPeriod = maxPeriod;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
