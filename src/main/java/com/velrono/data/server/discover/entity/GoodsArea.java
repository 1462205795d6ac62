package com.velrono.data.server.discover.entity;

/**
 * A goods area; its callers only hold it and read none of its fields.
 */
public class GoodsArea {
}
