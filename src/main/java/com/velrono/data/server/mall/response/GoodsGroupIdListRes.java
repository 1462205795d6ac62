package com.velrono.data.server.mall.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Ids of goods groups; its callers only name it as a type and read none of its data.
 */
public class GoodsGroupIdListRes extends BaseRes {
}
