package com.velrono.data.server.response;

/**
 * The next task of a live class; its callers only hold it and read none of its fields.
 */
public class RecentTaskInfo {
}
