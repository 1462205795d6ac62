package com.velrono.data.server.mall.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * A mall icon's detail; its callers only name it as a type and read none of its data.
 */
public class IconDetailRes extends BaseRes {
}
