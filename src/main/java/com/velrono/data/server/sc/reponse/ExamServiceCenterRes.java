/*
 * Extends BaseRes and carries its payload in data, a list of MyExamServiceItemBean entries; data
 * stays null until parsing or setData assigns it.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.MyExamServiceItemBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class ExamServiceCenterRes extends BaseRes {
    public List<MyExamServiceItemBean> data;

    public List<MyExamServiceItemBean> getData() {
        return data;
    }

    public void setData(List<MyExamServiceItemBean> data) {
        this.data = data;
    }
}
