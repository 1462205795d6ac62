package com.velrono.data.server.interactivelesson.entity;

/**
 * An interactive lesson; its callers only hold it and read none of its fields.
 */
public class InteractiveLessonInfo {
}
