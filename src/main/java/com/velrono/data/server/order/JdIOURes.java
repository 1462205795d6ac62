/*
 * Extends BaseRes with a nested JdIOUData payload for a payment option. It holds a name, discount,
 * maximum period, pay type, type, status, and start and end times kept as strings.
 */
package com.velrono.data.server.order;

import com.lorlanex.android.platform.server.BaseRes;

public class JdIOURes extends BaseRes {

    public JdIOUData data;

    public JdIOUData getData() {
        return data;
    }

    public void setData(JdIOUData data) {
        this.data = data;
    }

    /**
     * Static nested payload. Its fields are public, so direct field access and the accessors read
     * the same values.
     */
    public static class JdIOUData {

        public double discount;
        /**
         * Kept as a raw String. No parsing or time zone handling happens here, and the same
         * applies to startTime.
         */
        public String endTime;
        public int maxPeriod;
        public String name;
        public int payType;
        public String startTime;
        public int status;
        public int type;

        public double getDiscount() {
            return discount;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getMaxPeriod() {
            return maxPeriod;
        }

        public String getName() {
            return name;
        }

        public int getPayType() {
            return payType;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        /**
         * Treats only status 1 as valid. Any other value returns false, including 0, which an
         * unset int field holds by default.
         */
        public boolean isValid() {
            return status == 1;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setMaxPeriod(int maxPeriod) {
            this.maxPeriod = maxPeriod;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
