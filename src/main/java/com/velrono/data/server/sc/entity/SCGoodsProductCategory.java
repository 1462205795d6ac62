package com.velrono.data.server.sc.entity;

/**
 * A product category of bought goods; its callers only hold it and read none of its fields.
 */
public class SCGoodsProductCategory {
}
