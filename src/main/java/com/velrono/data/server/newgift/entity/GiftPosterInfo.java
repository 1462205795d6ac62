/*
 * Data for a gift poster: name, url, QR code url, summary, price, second-level category name,
 * highlight strings and the posting user as a nested UserBean. Every member is a public field with
 * a matching getter and setter, so callers may use either and see the same value.
 */
package com.velrono.data.server.newgift.entity;

import java.util.List;

public class GiftPosterInfo {

    public String name;
    public String url;
    public String qrcodeUrl;
    public UserBean user;
    public String summary;
    /**
     * Held as a float and stored exactly as set, with no rounding or currency handling in this
     * class.
     */
    public float goodsPrice;
    public String secondCategoryName;
    /**
     * Null until set. The getter returns this same list reference, so changes made through it
     * change this object.
     */
    public List<String> brightSpotList;

    public List<String> getBrightSpotList() {
        return brightSpotList;
    }

    public float getGoodsPrice() {
        return goodsPrice;
    }

    public String getName() {
        return name;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }

    public UserBean getUser() {
        return user;
    }

    public void setBrightSpotList(List<String> brightSpotList) {
        this.brightSpotList = brightSpotList;
    }

    public void setGoodsPrice(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * The user attached to the poster: numeric uid, avatar url and nickname. It is static, so it
     * can be created without a GiftPosterInfo.
     */
    public static class UserBean {

        public int uid;
        public String faceUrl;
        public String nickName;

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public int getUid() {
            return uid;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
