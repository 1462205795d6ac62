package com.velrono.data.server.sc.entity;

/**
 * The user's last watched video; its callers only hold it and read none of its fields.
 */
public class SCLastUserVideoLogBean {
}
