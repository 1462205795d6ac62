/*
 * Gson-mapped record for one child item inside a group; several JSON keys map to differently named
 * fields, so search by the annotation value, not the field name.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

/**
 组合内子商品信息
 */
public class GoodsChildGoodsForActivityGroupBean {
    @SerializedName(value = "good_id")
    public int goodsId;

    /**
     * The JSON key "name" fills categoryName, and "pintuan_price" below fills salePrice.
     */
    @SerializedName(value = "name")
    public String categoryName;

    @SerializedName(value = "alias")
    public String alias;

    @SerializedName(value = "orginal_price")
    public int originalPrice;

    @SerializedName(value = "pintuan_price")
    public int salePrice;

    @SerializedName(value = "start_time")
    public long startTime;

    @SerializedName(value = "end_time")
    public long endTime;

    @SerializedName(value = "status")
    public int boughtStatus; //1已经在该活动组合中购买;0没有在该活动组合中购买该课程
}
