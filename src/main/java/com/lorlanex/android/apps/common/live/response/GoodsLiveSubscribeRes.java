/*
 * BaseRes response whose payload is a GoodsLiveSubscribeBean held in the public data field.
 */
package com.lorlanex.android.apps.common.live.response;

import com.lorlanex.android.apps.common.live.entity.GoodsLiveSubscribeBean;
import com.lorlanex.android.platform.server.BaseRes;

public class GoodsLiveSubscribeRes extends BaseRes {

    public GoodsLiveSubscribeBean data;
}
