package com.velrono.data.server.sc.entity;

/**
 * A study-center category group; its callers only hold it and read none of its fields.
 */
public class SCCategoryGroupInfoBean {
}
