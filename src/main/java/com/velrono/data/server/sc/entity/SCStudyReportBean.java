package com.velrono.data.server.sc.entity;

/**
 * A study-center study report; its callers only hold it and read none of its fields.
 */
public class SCStudyReportBean {
}
