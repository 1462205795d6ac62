/*
 * BaseRes response whose payload is a GoodsLiveListResult held in the public data field.
 */
package com.lorlanex.android.apps.common.live.response;

import com.lorlanex.android.apps.common.live.entity.GoodsLiveListResult;
import com.lorlanex.android.platform.server.BaseRes;

public class CategoryLiveListItemRes extends BaseRes {
    public GoodsLiveListResult data;
}
