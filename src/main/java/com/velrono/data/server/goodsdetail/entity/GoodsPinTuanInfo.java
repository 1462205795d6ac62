/*
 * Group-buy activity: its id comes from the JSON key "pintuan_id", and goods lists the child goods
 * on offer. Gson leaves goods null when the key is absent.
 */
package com.velrono.data.server.goodsdetail.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsPinTuanInfo {

    @SerializedName("pintuan_id")
    public int id;
    public List<GoodsPinTuanChildGoods> goods;

    public List<GoodsPinTuanChildGoods> getGoods() {
        return goods;
    }

    public int getId() {
        return id;
    }

    public void setGoods(List<GoodsPinTuanChildGoods> goods) {
        this.goods = goods;
    }

    public void setId(int id) {
        this.id = id;
    }

}
