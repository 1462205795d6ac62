/*
 * Wraps an InteractiveLessonTaskListInfo payload in a BaseRes response; the public data field is
 * also reachable through getData and setData.
 */
package com.velrono.data.server.interactivelesson.response;

import com.velrono.data.server.interactivelesson.entity.InteractiveLessonTaskListInfo;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 互动课任务列表信息
 */
public class InteractiveTaskListInfoRes extends BaseRes {

    public InteractiveLessonTaskListInfo data;

    public InteractiveLessonTaskListInfo getData() {
        return data;
    }

    public void setData(InteractiveLessonTaskListInfo data) {
        this.data = data;
    }
}
