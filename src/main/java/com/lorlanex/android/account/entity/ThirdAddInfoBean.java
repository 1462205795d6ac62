package com.lorlanex.android.account.entity;

/**
 * Profile extras of a bound third-party account (WeChat nickname and avatar).
 */
public class ThirdAddInfoBean {
    public String nickName;
    public String avatarUrl;
}
