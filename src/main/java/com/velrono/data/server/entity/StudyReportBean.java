package com.velrono.data.server.entity;

/**
 * A study report; its callers only hold it and read none of its fields.
 */
public class StudyReportBean {
}
