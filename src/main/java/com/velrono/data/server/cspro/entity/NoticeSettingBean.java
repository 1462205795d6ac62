/*
 * Holds one notification setting for a goods item, and Gson moves it to and from JSON. Fields
 * marked @Expose(serialize = false) are read from JSON but left out when it is written, while the
 * fields with plain @Expose go both ways, as long as Gson honours @Expose. The time and
 * isNeedNotice fields have defaults, the frequency list is created on first read, and toString
 * prints a fixed subset of the fields for logging.
 */
package com.velrono.data.server.cspro.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoticeSettingBean implements Serializable {

    /**
     * Fixed so that Java serialization keeps working with data written under the same value.
     */
    public static final long serialVersionUID = -3470251374881300359L;

    /**
     * Like the other serialize = false fields, it is read from a response but never written back
     * into an outgoing body.
     */
    @Expose(serialize = false)
    public int buyOrderId;

    @Expose(serialize = false)
    public int buyType;

    @Expose(serialize = false)
    public long endTime;

    @Expose
    public List<String> frequency;

    @Expose
    public int goodsId;

    @Expose(serialize = false)
    public String goodsName;

    @Expose(serialize = false)
    public int goodsType;

    @Expose(serialize = false)
    public int secondCategoryId;

    @Expose(serialize = false)
    public long settingId;

    @Expose
    public long startDate;

    /**
     * Applies when the JSON omits time, because Gson can use the implicit no-arg constructor,
     * which runs this initializer.
     */
    @Expose
    public String time = "08:00";

    /**
     * Defaults to true, and Gson uses the field name isNeedNotice as its JSON key, not the
     * needNotice name used by the setter.
     */
    @Expose
    public boolean isNeedNotice = true;

    public int getBuyOrderId() {
        return buyOrderId;
    }

    public int getBuyType() {
        return buyType;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Never returns null: a missing list is replaced by a new empty ArrayList that is stored, so
     * items added to the returned list persist in this bean.
     */
    public List<String> getFrequency() {
        if (frequency == null) {
            frequency = new ArrayList<>();
        }
        return frequency;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public long getSettingId() {
        return settingId;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getTime() {
        return time;
    }

    public boolean isNeedNotice() {
        return isNeedNotice;
    }

    public void setBuyOrderId(int buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Accepts null; the next getFrequency call then replaces it with an empty list.
     */
    public void setFrequency(List<String> frequency) {
        this.frequency = frequency;
    }

    /**
     * Empties the existing list in place instead of swapping it, so any caller holding that same
     * list sees it emptied; a null list stays null.
     */
    public void clearFreqencyList() {
        if (frequency != null) {
            frequency.clear();
        }
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setNeedNotice(boolean needNotice) {
        isNeedNotice = needNotice;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSettingId(long settingId) {
        this.settingId = settingId;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Reads frequency directly, not through getFrequency, so an unset list prints as null. The
        // buy, end time, type, category and start date fields are left out.
        return "NoticeSettingBean{" +
                "time='" + time + '\'' +
                ", frequency=" + frequency +
                ", settingId=" + settingId +
                ", goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", isNeedNotice=" + isNeedNotice +
                '}';
    }
}
