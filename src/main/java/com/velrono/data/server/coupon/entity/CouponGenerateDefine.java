/*
 * Serializable rule entry pairing an id with an int code-format type; Gson fills codeType from the
 * JSON key code_type, while id keeps its own name.
 */
package com.velrono.data.server.coupon.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 优惠券生成规则，决定优惠券的code属性显示码的格式
 */
public class CouponGenerateDefine implements Serializable {
    public int id;
    // 用来标识码值格式的定义，如可以为大写字母+数字等
    @SerializedName("code_type")
    public int codeType;

    public int getCodeType() {
        return codeType;
    }

    public int getId() {
        return id;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setId(int id) {
        this.id = id;
    }
}
