package com.velrono.data.server.refund;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer to a refund or restudy request; its callers only name it as a type and read none of its data.
 */
public class RefundRestudySubmitRes extends BaseRes {
}
