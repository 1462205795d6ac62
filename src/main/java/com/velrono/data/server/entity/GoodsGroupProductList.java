package com.velrono.data.server.entity;

/**
 * Products of a goods group; its callers only hold it and read none of its fields.
 */
public class GoodsGroupProductList {
}
