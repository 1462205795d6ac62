/*
 * Describes an installment activity for a goods type with an overall discount, a maximum period
 * count, a time window, a status and a periodList that gives a discount for each period. The class
 * only stores these values; choosing a period or applying a discount happens in callers. Next to
 * GoodsDiscountInfo it keeps the same activity fields but holds the discount as a double and adds
 * the per-period list.
 */
package com.velrono.data.server.order.entity;

import java.util.List;

public class PayFreeInterestInfo {
    public double discount;        //  分期折扣
    public int maxPeriod;          //  最大的分期期数
    public long startTime;         //  活动开始时间
    public long endTime;           //  活动结束时间
    public int type;               //  该商品ID的分期类型
    public String name;            //  活动名称
    public int status;             //  活动状态
    /**
     * Null until set; maxPeriod is a separate field and is not derived from this list's size or
     * its largest period.
     */
    public List<Period> periodList;

    /**
     * Non-static inner class, so code that creates one directly needs an enclosing instance, as in
     * info.new Period().
     */
    public class Period {
        public int period;
        public double discount;

        public Period() {
        }

        public double getDiscount() {
            return discount;
        }

        public int getPeriod() {
            return period;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setPeriod(int period) {
            this.period = period;
        }
    }

    public PayFreeInterestInfo() {

    }

    public double getDiscount() {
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

    public List<Period> getPeriodList() {
        return periodList;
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

    public void setDiscount(double discount) {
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

    public void setPeriodList(List<Period> periodList) {
        this.periodList = periodList;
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
