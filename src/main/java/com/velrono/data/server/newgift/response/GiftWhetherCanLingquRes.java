package com.velrono.data.server.newgift.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Whether the new-user gift can be taken; its callers only name it as a type and read none of its data.
 */
public class GiftWhetherCanLingquRes extends BaseRes {
}
