package com.velrono.data.server.entity;

import java.io.Serializable;

/**
 * A course group; its callers only hold it and read none of its fields.
 */
public class CourseGroup implements Serializable {
}
