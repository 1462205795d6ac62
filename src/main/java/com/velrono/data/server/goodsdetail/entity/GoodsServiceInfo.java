package com.velrono.data.server.goodsdetail.entity;

/**
 * A service that comes with a goods; its callers only hold it and read none of its fields.
 */
public class GoodsServiceInfo {
}
