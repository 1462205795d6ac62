/*
 * Describes one HBFQ payment option: per-payment and monthly amounts as floats, the total fee as a
 * double, a stage count, a result string and a free-interest flag.
 */
package com.velrono.data.server.order.entity;

public class HBFQPayUnitInfo {
    public float eachMoney;
    public float monthFee;
    public String result;
    public int stageCount;
    public double totalFee;
    /**
     * The accessors are named isFreeInterest and setFreeInterest while the field is
     * mIsFreeInterest, so anything matching by field name sees mIsFreeInterest and anything
     * matching by bean property sees freeInterest.
     */
    public boolean mIsFreeInterest;

    public HBFQPayUnitInfo() {
    }

    public float getEachMoney() {
        return eachMoney;
    }

    public float getMonthFee() {
        return monthFee;
    }

    public String getResult() {
        return result;
    }

    public int getStageCount() {
        return stageCount;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public boolean isFreeInterest() {
        return mIsFreeInterest;
    }


    public void setEachMoney(float eachMoney) {
        this.eachMoney = eachMoney;
    }

    public void setFreeInterest(boolean freeInterest) {
        mIsFreeInterest = freeInterest;
    }

    public void setMonthFee(float monthFee) {
        this.monthFee = monthFee;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStageCount(int stageCount) {
        this.stageCount = stageCount;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }
}
