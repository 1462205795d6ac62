/*
 * Plain holder for one purchased goods entry. It carries the order, product and category ids, the
 * opening and expiry times, and the days left before expiry, each with a matching getter and
 * setter.
 */
package com.velrono.data.server.sc.entity;

public class OutDayGoods {
    /**
     * Held as long while goodsId is int, matching the long order id used in ExamServiceBean and
     * MyExamServiceItemBean.
     */
    public long orderId;              //订单ID
    public int goodsId;                //商品ID
    public int buyType;                //购买类型
    public int goodsType;              //商品类型
    public int secondCategoryId;       //科目ID
    public long startTime;            //开通时间
    public long endTime;              //到期时间
    /**
     * Stored as given; no method here computes it from startTime or endTime, so it can disagree
     * with them if only one side is updated.
     */
    public int lastExpireDay;         //剩余过期天数
    public String goodsName;           //商品名称

    public long getOrderId() {
        return orderId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getBuyType() {
        return buyType;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getLastExpireDay() {
        return lastExpireDay;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLastExpireDay(int lastExpireDay) {
        this.lastExpireDay = lastExpireDay;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
