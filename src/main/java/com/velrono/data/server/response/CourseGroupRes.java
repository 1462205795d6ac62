/*
 * Response holding a list of CourseGroup entries; it is marked Serializable, so serializing it
 * succeeds only if the list and each CourseGroup in it are serializable too.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CourseGroup;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

public class CourseGroupRes extends BaseRes implements Serializable {

    public List<CourseGroup> data;

    public List<CourseGroup> getData() {
        return data;
    }

    public void setData(List<CourseGroup> data) {
        this.data = data;
    }
}
