/*
 * Holder that wraps a single GoodsLiveDetailBean in one public field.
 */
package com.lorlanex.android.apps.common.live.entity;

public class GoodsLiveDetailModel {
    public GoodsLiveDetailBean mGoodsLiveDetailBean;
}
