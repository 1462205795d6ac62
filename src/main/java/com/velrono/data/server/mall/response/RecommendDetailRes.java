package com.velrono.data.server.mall.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Details of recommended goods; its callers only name it as a type and read none of its data.
 */
public class RecommendDetailRes extends BaseRes {
}
