/*
 * Maps a JSON object with an intCode and a params object; params holds string and number values
 * such as contact details, region, price, a proxy goods id and a list of SKU ids. Every field
 * carries @SerializedName with its own name, so renaming a Java field keeps its JSON key
 * unchanged. The getters return the stored references directly, so a caller that edits the skuIds
 * list edits this bean's list.
 */
package com.velrono.data.server.order.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParamContainerBean {

    @SerializedName("intCode")
    public int intCode;
    @SerializedName("params")
    public ParamsBean params;

    public int getIntCode() {
        return intCode;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setIntCode(int intCode) {
        this.intCode = intCode;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Static nested, so it can be built on its own, as in new ParamContainerBean.ParamsBean(), and
     * attached later with setParams.
     */
    public static class ParamsBean {

        @SerializedName("goodsAddType")
        public String goodsAddType;
        @SerializedName("email")
        public String email;
        /**
         * The exam date and the price are plain strings, so no date or number format is checked
         * here.
         */
        @SerializedName("examdate")
        public String examdate;
        @SerializedName("telephone")
        public String telephone;
        /**
         * A primitive int, so an unset value reads as 0 rather than null.
         */
        @SerializedName("proxyGoodsId")
        public int proxyGoodsId;
        @SerializedName("price")
        public String price;
        @SerializedName("username")
        public String username;
        @SerializedName("province")
        public String province;
        @SerializedName("city")
        public String city;
        /**
         * Holds boxed Integer values; the list is null until set, so callers check before
         * iterating.
         */
        @SerializedName("skuIds")
        public List<Integer> skuIds;

        public String getCity() {
            return city;
        }

        public String getEmail() {
            return email;
        }

        public String getExamdate() {
            return examdate;
        }

        public String getGoodsAddType() {
            return goodsAddType;
        }

        public String getPrice() {
            return price;
        }

        public String getProvince() {
            return province;
        }

        public int getProxyGoodsId() {
            return proxyGoodsId;
        }

        public List<Integer> getSkuIds() {
            return skuIds;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getUsername() {
            return username;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setExamdate(String examdate) {
            this.examdate = examdate;
        }

        public void setGoodsAddType(String goodsAddType) {
            this.goodsAddType = goodsAddType;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProxyGoodsId(int proxyGoodsId) {
            this.proxyGoodsId = proxyGoodsId;
        }

        public void setSkuIds(List<Integer> skuIds) {
            this.skuIds = skuIds;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
