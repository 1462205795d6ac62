/*
 * Gson-mapped subscription data: text, links, image and contact fields plus an integer type.
 */
package com.lorlanex.android.apps.common.live.entity;

import com.google.gson.annotations.SerializedName;

public class GoodsLiveSubscribeBean {

    public String appid;
    public String image;
    public String url;
    public String qq;
    public String weixin;
    public int type;
    public String description;
    public String jumpLink;
    /**
     * Gson reads this from the android_download_url key.
     */
    @SerializedName("android_download_url")
    public String androidDownloadUrl;
    public String buttonText;
}
