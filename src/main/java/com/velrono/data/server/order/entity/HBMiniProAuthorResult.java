/*
 * Holds an authorization outcome for a uid as a boolean result plus a remark string.
 */
package com.velrono.data.server.order.entity;

/**
 * 和包信息的小程序授权结果
 */
public class HBMiniProAuthorResult {

    public String remark;
    public boolean result;
    public long uid;

    public String getRemark() {
        return remark;
    }

    /**
     * Uses get rather than is for the boolean, so callers must call getResult.
     */
    public boolean getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
