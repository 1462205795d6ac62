package com.velrono.data.server.refund;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Whether a refund or restudy may be requested; its callers only name it as a type and read none of its data.
 */
public class RequestRefundRestudyStatusRes extends BaseRes {
}
