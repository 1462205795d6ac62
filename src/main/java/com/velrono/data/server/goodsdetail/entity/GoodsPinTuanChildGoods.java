/*
 * One goods entry inside a group-buy activity, extending FlowListItemBean and parsed with Gson
 * through @SerializedName keys. It carries the original and group prices, a time window, area ids
 * and nested gift and service lists. Availability depends only on status, where 0 means available,
 * and the isEnable override sends the inherited enable check through that same test.
 */
package com.velrono.data.server.goodsdetail.entity;

import com.velrono.data.server.entity.FlowListItemBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsPinTuanChildGoods extends FlowListItemBean {
    
    /**
     * The JSON key is the singular "good_id", not "goods_id". Changing the string breaks parsing
     * of the id.
     */
    @SerializedName("good_id")
    public long goodsId; //商品ID
    public String name;
    public String alias;
    @SerializedName("area_id")
    public List<Integer> areaIds; //绑定的二级分类（如四级/二级，公务员/政法干警等）
    /**
     * The key is spelled "orginal_price" and must match the server payload exactly; if the field
     * is not found, it keeps its default of 0.
     */
    @SerializedName("orginal_price")
    public float originalPrice; // 原价
    @SerializedName("pintuan_price")
    public float pinTuanPrice; // 拼团价
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;
    public int status;  //状态0 正常 1已过时

    /**
     * Unlike the other keys, this one is camelCase "giftList". The service list below is read from
     * "service".
     */
    @SerializedName("giftList")
    public List<GoodsGiftInfo> giftList; //礼品
    @SerializedName("service")
    public List<GoodsServiceInfo> serviceList;

    public String getAlias() {
        return alias;
    }

    public List<Integer> getAreaIds() {
        return areaIds;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public float getPinTuanPrice() {
        return pinTuanPrice;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Anything that checks the inherited enable state sees this entry as disabled whenever status
     * is not 0, for example 1 for expired.
     */
    @Override
    public boolean isEnable() {
        return isAvailable();
    }

    public boolean isAvailable() {
        return status == 0;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAreaIds(List<Integer> areaId) {
        this.areaIds = areaId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPinTuanPrice(float pinTuanPrice) {
        this.pinTuanPrice = pinTuanPrice;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
