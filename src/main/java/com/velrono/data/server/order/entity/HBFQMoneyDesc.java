/*
 * Groups a payType string with a list of HBFQPayUnitInfo entries; the list is null until set, and
 * the getter hands back that same list.
 */
package com.velrono.data.server.order.entity;

import java.util.List;

public class HBFQMoneyDesc {
    public List<HBFQPayUnitInfo> payInfoList;
    public String payType;

    public HBFQMoneyDesc() {
    }

    public List<HBFQPayUnitInfo> getPayInfoList() {
        return payInfoList;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayInfoList(List<HBFQPayUnitInfo> payInfoList) {
        this.payInfoList = payInfoList;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
