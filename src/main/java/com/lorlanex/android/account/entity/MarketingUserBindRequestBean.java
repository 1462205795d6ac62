/*
 * Adds buid, cuid and token to the fields of BaseUserRequestBean. The accessors only read and
 * write these public fields.
 */
package com.lorlanex.android.account.entity;

/**
 * 获取用户绑定信息请求
 */
public class MarketingUserBindRequestBean extends BaseUserRequestBean {

    public long buid;
    public long cuid;
    public String token;

    public long getBuid() {
        return buid;
    }

    public void setBuid(long buid) {
        this.buid = buid;
    }

    public long getCuid() {
        return cuid;
    }

    public void setCuid(long cuid) {
        this.cuid = cuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
