package com.velrono.data.server.cspro.entity;

/**
 * A page of review items; its callers only hold it and read none of its fields.
 */
public class CSProReviewListBean {
}
