package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Count of new courses in the study center; its callers only name it as a type and read none of its data.
 */
public class SCNewCourseCountRes extends BaseRes {
}
