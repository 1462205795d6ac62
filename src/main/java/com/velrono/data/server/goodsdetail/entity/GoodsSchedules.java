/*
 * Schedule entry for one goods item: id, name, alias and the timetables list read from the JSON
 * key "timetables". getShowAlias builds a short display label from alias or name.
 */
package com.velrono.data.server.goodsdetail.entity;

import android.text.TextUtils;

import com.velrono.data.server.entity.GoodsGroupProductList;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsSchedules {
    @SerializedName("goodsId")
    public int goodsId;
    public String name;
    public String alias;
    @SerializedName("timetables")
    public List<GoodsGroupProductList> scheduleInfo;

    public String getAlias() {
        return alias;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public List<GoodsGroupProductList> getScheduleInfo() {
        return scheduleInfo;
    }

    /**
     * Prefers a non-empty alias; otherwise cuts name to its first 10 chars. For example, a 14-char
     * name yields its first 10 chars, a 6-char name is returned whole, and a null or empty name
     * yields "". Length is counted in Java chars.
     */
    public String getShowAlias() {
        if (TextUtils.isEmpty(alias)) {
            if (!TextUtils.isEmpty(name)) {
                return name.length() > 10 ? name.substring(0, 10) : name;
            }
            return "";
        } else {
            return alias;
        }
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScheduleInfo(List<GoodsGroupProductList> scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }
}
