/*
 * Holds the result of placing an order: group-buy id, order body, multi-payment flag, remaining
 * balance, product type list and consultant data. Payment checks look at state or at exact
 * equality of payed and money, and the product checks scan proTypeList for fixed type numbers.
 */
package com.velrono.data.server.entity;

import com.velrono.data.server.wechatsale.entity.WechatSaleBean;

import java.util.List;

public class OrderInfo {

    public int pintuanId;
    public OrderInfoBean orderInfo;
    public int isManyPay; // buyGoodsInCart 请求返回
    public double leftBalPayed; // buyGoodsInCart 请求返回
    public List<Integer> proTypeList; // 商品类型列表
    public WechatSaleBean consultTeacher;

    public WechatSaleBean getConsultTeacher() {
        return consultTeacher;
    }

    public void setConsultTeacher(WechatSaleBean consultTeacher) {
        this.consultTeacher = consultTeacher;
    }

    public int getPintuanId() {
        return pintuanId;
    }

    public boolean isManyPay() {
        return isManyPay == 1;
    }

    public static class OrderInfoBean {
        public long id;
        public String name;
        public double money;
        public double payed;
        public double noPayed;
        public int state;
        public String appId; //微信Id
        public List<Integer> catgIdList;
        public int discountLimitSC; // 1 禁止使用 0 可以使用

        public boolean canUseStudyCardPay() {
            return this.discountLimitSC == 0; // 0 可以使用, 禁止使用 1
        }

        public boolean isOrderPaySuccessful() {
            // A state of 200 or more counts as paid whatever the amounts; below that, payed must
            // equal money exactly as doubles.
            return state >= 200 || payed == money;
        }
    }

    public boolean isPintuanOrderPaySuccessful() {
        // Needs a positive pintuanId and a non-null orderInfo, then compares amounts only,
        // ignoring state.
        return pintuanId > 0 && orderInfo != null && orderInfo.payed == orderInfo.money;
    }

    /**
     * 是否包含学习类商品（类型 0 或 3）
     *
     * @return true ：有 false：无
     */
    public boolean containsStudyProduct() {
        // A null or empty list gives false; otherwise the scan returns true at the first type 0 or
        // 3.
        if (proTypeList == null || proTypeList.isEmpty()) {
            return false;
        }

        for (Integer proType : proTypeList) {
            if (proType == 0 || proType == 3) {
                return true;
            }
        }

        return false;
    }

    public boolean containsTikuProduct() {
        if (proTypeList == null || proTypeList.isEmpty()) {
            return false;
        }

        for (Integer proType : proTypeList) {
            if (proType == 8) {
                return true;
            }
        }

        return false;
    }
}
