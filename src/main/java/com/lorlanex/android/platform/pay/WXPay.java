/*
 * Wraps the WeChat open SDK to send payment requests for one app id. The constructor creates an
 * IWXAPI without signature checking and registers the app id before any other call. isSupportWXPay
 * checks the installed client, and both pay overloads copy a WXPayReq field by field into a PayReq
 * and send it.
 */
package com.lorlanex.android.platform.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付器
 * 发起支付请求
 */
public class WXPay {
    public String mAppId;

    public IWXAPI mApi;

    public WXPay(Activity context, String appId) {
        mAppId = appId;
        mApi = WXAPIFactory.createWXAPI(context, appId, false);
        // 将该app注册到微信
        mApi.registerApp(appId);
    }

    /**
     * 判断是否支持微信支付
     */
    public boolean isSupportWXPay() {
        // Requires both that the app is installed and that its reported API level meets the fixed
        // minimum.
        return mApi.isWXAppInstalled()
                && mApi.getWXAppSupportAPI() >= 570425345;
    }

    /**
     * 发起支付请求
     */
    public void pay(WXPayReq pay) {
        if (pay == null) {
            throw new IllegalArgumentException("WxPayReq is null");
        }
        PayReq req = new PayReq();
        req.appId = pay.appid;
        req.partnerId = pay.partnerid;
        req.prepayId = pay.prepayid;
        req.packageValue = pay.packageValue;
        req.nonceStr = pay.noncestr;
        req.timeStamp = pay.timestamp;
        req.sign = pay.sign;
        mApi.sendReq(req);
    }

    /**
     * 发起支付请求，带扩展参数
     */
    public void pay(WXPayReq pay, String extData) {
        if (pay == null) {
            throw new IllegalArgumentException("WxPayReq is null");
        }
        PayReq req = new PayReq();
        req.appId = pay.appid;
        req.partnerId = pay.partnerid;
        req.prepayId = pay.prepayid;
        req.packageValue = pay.packageValue;
        req.nonceStr = pay.noncestr;
        req.timeStamp = pay.timestamp;
        req.sign = pay.sign;
        // Apart from extData, this request matches the one built by the single-argument pay.
        req.extData = extData;
        mApi.sendReq(req);
    }

}
