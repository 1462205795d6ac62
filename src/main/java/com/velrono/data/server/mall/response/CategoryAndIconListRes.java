package com.velrono.data.server.mall.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Mall categories with their icons; its callers only name it as a type and read none of its data.
 */
public class CategoryAndIconListRes extends BaseRes {
}
