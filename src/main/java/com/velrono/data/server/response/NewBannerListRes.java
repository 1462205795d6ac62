/*
 * Base response whose data field is a list of NewBannerBean entries, read and replaced through
 * plain accessors.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.study.entity.NewBannerBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 获取轮播菜单接口
 */
public class NewBannerListRes extends BaseRes {

    public List<NewBannerBean> data;

    public List<NewBannerBean> getData() {
        return data;
    }

    public void setData(List<NewBannerBean> data) {
        this.data = data;
    }

}
