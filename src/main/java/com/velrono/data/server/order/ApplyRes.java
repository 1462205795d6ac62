package com.velrono.data.server.order;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer to an order application; its callers only name it as a type and read none of its data.
 */
public class ApplyRes extends BaseRes {
}
