/*
 * Plain holder for a binding record with public fields and matching accessors. It does no parsing
 * or checks of its own.
 */
package com.lorlanex.android.account.entity;

/**
 * 获取用户绑定信息结果
 */
public class MarketingUserBindInfo {

    public long buid;
    public String mobile;
    public long cuid;
    /**
     * cTime and uTime are kept as the strings received, and nothing here parses them. Their
     * accessors are named getCTime/getUTime and setCTime/setUTime.
     */
    public String cTime;
    public String uTime;
    public String remark;

    public long getBuid() {
        return buid;
    }

    public void setBuid(long buid) {
        this.buid = buid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getCuid() {
        return cuid;
    }

    public void setCuid(long cuid) {
        this.cuid = cuid;
    }

    public String getCTime() {
        return cTime;
    }

    public void setCTime(String cTime) {
        this.cTime = cTime;
    }

    public String getUTime() {
        return uTime;
    }

    public void setUTime(String uTime) {
        this.uTime = uTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
