package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * A list of banners; its callers only name it as a type and read none of its data.
 */
public class NewBannerRes extends BaseRes {
}
