/*
 * Pairs a sign string with its uid through public fields and plain accessors; uid is 0 until set.
 */
package com.velrono.data.server.order.entity;

/**
 * 和包信息的小程序包签
 */
public class HBMiniProSign {

    public String sign;
    public long uid;

    public String getSign() {
        return sign;
    }

    public long getUid() {
        return uid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

}
