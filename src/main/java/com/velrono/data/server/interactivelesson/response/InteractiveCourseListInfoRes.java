/*
 * Wraps an InteractiveCourseListInfo payload in a BaseRes response, exposing the public data field
 * through a plain getter and setter pair.
 */
package com.velrono.data.server.interactivelesson.response;

import com.velrono.data.server.interactivelesson.entity.InteractiveCourseListInfo;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * des：互动课详细课程信息返回response
 */
public class InteractiveCourseListInfoRes extends BaseRes {

    public InteractiveCourseListInfo data;

    public InteractiveCourseListInfo getData() {
        return data;
    }

    public void setData(InteractiveCourseListInfo data) {
        this.data = data;
    }
}
