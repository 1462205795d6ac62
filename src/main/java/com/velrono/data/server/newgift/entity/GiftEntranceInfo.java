/*
 * Serializable bean for a gift entrance: a target url, two image urls and a jsonUrl, with plain
 * getters and setters.
 */
package com.velrono.data.server.newgift.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftEntranceInfo implements Serializable {
    public String url;
    public String imgUrl;
    /**
     * 浮层和气泡的图片
     */
    @SerializedName("floatIngUrl")
    public String floatImgUrl;
    /**
     * 替换字符
     */
    public String jsonUrl;

    public String getFloatImgUrl() {
        return floatImgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setFloatImgUrl(String floatImgUrl) {
        this.floatImgUrl = floatImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
