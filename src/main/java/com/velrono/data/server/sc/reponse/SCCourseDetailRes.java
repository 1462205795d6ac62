/*
 * Extends BaseRes with a single SCCourseLiveBean object, not a list, in data; the field is null
 * until it is filled.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCCourseLiveBean;
import com.lorlanex.android.platform.server.BaseRes;

public class SCCourseDetailRes extends BaseRes {
    public SCCourseLiveBean data;

    public SCCourseLiveBean getData() {
        return data;
    }

    public void setData(SCCourseLiveBean data) {
        this.data = data;
    }
}
