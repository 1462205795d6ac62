package com.velrono.data.server.cspro.entity;

import java.io.Serializable;

/**
 * A knowledge point in a study report; its callers only hold it and read none of its fields.
 */
public class CSProReportKnowledge implements Serializable {
}
