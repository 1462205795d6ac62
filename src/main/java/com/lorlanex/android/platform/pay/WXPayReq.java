package com.lorlanex.android.platform.pay;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat pay order as the server signs it; WXPay copies each field into the SDK's PayReq.
 */
public class WXPayReq {
    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
