/*
 * Wraps an InteractiveVideo payload in a BaseRes response, with data readable directly or through
 * getData and setData.
 */
package com.velrono.data.server.interactivelesson.response;

import com.velrono.data.server.interactivelesson.entity.InteractiveVideo;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 视频信息
 */
public class InteractiveVideoRes extends BaseRes {

    public InteractiveVideo data;

    public InteractiveVideo getData() {
        return data;
    }

    public void setData(InteractiveVideo data) {
        this.data = data;
    }
}
