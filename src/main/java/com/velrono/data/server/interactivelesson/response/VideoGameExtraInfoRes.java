/*
 * Wraps an InteractiveGameInfo payload in a BaseRes response; data is public and also has a plain
 * getter and setter.
 */
package com.velrono.data.server.interactivelesson.response;

import com.velrono.data.server.interactivelesson.entity.InteractiveGameInfo;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * des：互动课游戏信息返回response
 */
public class VideoGameExtraInfoRes extends BaseRes {

    public InteractiveGameInfo data;

    public InteractiveGameInfo getData() {
        return data;
    }

    public void setData(InteractiveGameInfo data) {
        this.data = data;
    }
}
