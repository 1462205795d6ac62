package com.velrono.data.server.sc.entity;

/**
 * A live lesson of a course; its callers only hold it and read none of its fields.
 */
public class SCCourseLiveBean {
}
