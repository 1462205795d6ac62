package com.velrono.data.server.integration.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer to exchanging credit for a coupon; its callers only name it as a type and read none of its data.
 */
public class ExchangeCouponRes extends BaseRes {
}
