package com.velrono.data.server.entity;

import java.io.Serializable;

/**
 * The user's answer to a homework question; its callers only hold it and read none of its fields.
 */
public class HomeworkAnswer implements Serializable {
}
