/*
 * Holds one activity record parsed from JSON by Gson: the outer object carries a numeric type, and
 * the nested InfoBean carries the activity's name, time window, status, group size and time, and
 * price range. The goods beans in this document keep a GoodsActivity and read its InfoBean through
 * getInfo() to override their own activity times and prices. Every InfoBean key is annotated with
 * both a snake_case name and a camelCase alternate, so either payload style fills the same field.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsActivity implements Serializable {
    public int type;
    /**
     * Stays null when the JSON has no "info" object; the goods beans in this document check
     * getInfo() != null before reading it.
     */
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public int getType() {
        return type;
    }

    /**
     * Only type 1 counts as a group buy; any other value, including the default 0 when the field
     * is missing, returns false.
     */
    public boolean isGroupBuy() {
        return type == 1;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class InfoBean implements Serializable {
        public String name;
        /**
         * Gson fills this from "end_time" or from the alternate "endTime"; the times are compared
         * with System.currentTimeMillis() elsewhere, so they are treated as epoch milliseconds.
         */
        @SerializedName(value = "end_time", alternate = "endTime")
        public long   endTime;
        @SerializedName(value = "start_time", alternate = "startTime")
        public long   startTime;
        public int    status;
        public int    id;
        @SerializedName(value = "pintuan_num", alternate = "pintuanNum")
        public int    pintuanNum;
        @SerializedName(value = "pintuan_time", alternate = "pintuanTime")
        public int    pintuanTime;
        @SerializedName(value = "min_price", alternate = "minPrice")
        public float  minPrice;
        @SerializedName(value = "max_price", alternate = "maxPrice")
        public float  maxPrice;

        public long getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public float getMaxPrice() {
            return maxPrice;
        }

        public float getMinPrice() {
            return minPrice;
        }

        public String getName() {
            return name;
        }

        public int getPintuanNum() {
            return pintuanNum;
        }

        public int getPintuanTime() {
            return pintuanTime;
        }

        public long getStartTime() {
            return startTime;
        }

        /**
         * Valid only when status is exactly 0, so a payload without a status field also reads as
         * valid.
         */
        public boolean isValid() {
            return status == 0;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMaxPrice(float maxPrice) {
            this.maxPrice = maxPrice;
        }

        public void setMinPrice(float minPrice) {
            this.minPrice = minPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPintuanNum(int pintuanNum) {
            this.pintuanNum = pintuanNum;
        }

        public void setPintuanTime(int pintuanTime) {
            this.pintuanTime = pintuanTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
