/*
 * Wraps a monthly payment offer for a uid: a result flag plus a nested PayInfo with the number of
 * payments and the amount of each.
 */
package com.velrono.data.server.order.entity;

/**
 * 和包包月优惠信息
 */
public class HBMonthPayInfo {

    public PayInfo payInfo;
    public boolean result;
    public long uid;

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public long getUid() {
        return uid;
    }

    public boolean isResult() {
        return result;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * PayInfo is a non-static inner class, so building one in code needs an enclosing
     * HBMonthPayInfo instance, as in outer.new PayInfo().
     */
    public class PayInfo {

        public int payNum;
        public double payOnceAmount;

        public int getPayNum() {
            return payNum;
        }

        public double getPayOnceAmount() {
            return payOnceAmount;
        }

        public void setPayNum(int payNum) {
            this.payNum = payNum;
        }

        public void setPayOnceAmount(double payOnceAmount) {
            this.payOnceAmount = payOnceAmount;
        }
    }
}
