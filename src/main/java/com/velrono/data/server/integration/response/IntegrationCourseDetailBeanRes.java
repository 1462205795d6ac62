package com.velrono.data.server.integration.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * A credit shop course's detail; its callers only name it as a type and read none of its data.
 */
public class IntegrationCourseDetailBeanRes extends BaseRes {
}
