/*
 * Response wrapper that extends BaseRes with one field, data, which holds an SCUserCourseListBean
 * and is read and written through a plain getter and setter.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCUserCourseListBean;
import com.lorlanex.android.platform.server.BaseRes;

public class SCUserCourseListV2Res extends BaseRes {
    public SCUserCourseListBean data;

    public SCUserCourseListBean getData() {
        return data;
    }

    public void setData(SCUserCourseListBean data) {
        this.data = data;
    }
}
