/*
 * Pairs BaseRes with a data field that holds a list of ExamServiceBean items, null until a parser
 * or setData fills it.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.ExamServiceBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class ExamServiceRes extends BaseRes {
    public List<ExamServiceBean> data;

    public List<ExamServiceBean> getData() {
        return data;
    }

    public void setData(List<ExamServiceBean> data) {
        this.data = data;
    }
}
