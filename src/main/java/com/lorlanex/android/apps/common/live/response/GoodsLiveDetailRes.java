/*
 * BaseRes response whose payload is a single GoodsLiveDetailBean held in data.
 */
package com.lorlanex.android.apps.common.live.response;

import com.lorlanex.android.apps.common.live.entity.GoodsLiveDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

public class GoodsLiveDetailRes extends BaseRes {
    public GoodsLiveDetailBean data;
}
