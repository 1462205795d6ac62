package com.velrono.data.server.wechatsale.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.server.wechatsale.entity.WechatSaleBean;

/**
 * Response carrying one WeChat sale (course assistant / official account) entry, e.g. the one
 * returned after booking a live lesson. data is null when the server sends none.
 */
public class WechatSaleRes extends BaseRes {

    public WechatSaleBean data;

    public WechatSaleBean getData() {
        return data;
    }

    /**
     * Whether the booking itself went through; the server reports it through the status code.
     */
    public boolean isSubScribeSuccessful() {
        return isSuccessful();
    }
}
