package com.velrono.data.server.entity;

/**
 * A product group; its callers only hold it and read none of its fields.
 */
public class ProductGroupBean {

    /**
     * A product type of the group.
     */
    public static class ProductTypeBean {
    }
}
