package com.velrono.data.server.wechatsale.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer to binding a WeChat sales consultant; its callers only name it as a type and read none of its data.
 */
public class BindWechatSaleRes extends BaseRes {
}
