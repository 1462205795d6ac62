/*
 * List result holding count and a list of GoodsLiveDetailBean entries.
 */
package com.lorlanex.android.apps.common.live.entity;

import java.util.List;

public class GoodsLiveListResult {
    public int count;
    public List<GoodsLiveDetailBean> list;
}
