package com.velrono.data.server.mall.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * The mall's floating window; its callers only name it as a type and read none of its data.
 */
public class FloatWindowRes extends BaseRes {
}
