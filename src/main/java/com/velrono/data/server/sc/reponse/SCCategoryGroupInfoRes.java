/*
 * Extends BaseRes with data holding a list of SCCategoryGroupInfoBean; nothing here initializes it
 * to an empty list, so readers must allow for null.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCCategoryGroupInfoBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 获取分组
 *
 */
public class SCCategoryGroupInfoRes extends BaseRes {

    public List<SCCategoryGroupInfoBean> data;

    public List<SCCategoryGroupInfoBean> getData() {
        return data;
    }

    public void setData(List<SCCategoryGroupInfoBean> data) {
        this.data = data;
    }
}
