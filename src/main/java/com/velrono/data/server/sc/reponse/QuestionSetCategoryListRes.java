/*
 * Response type pairing BaseRes with a data list of QuestionSetCategory; data has no initializer,
 * so it is null rather than empty when nothing sets it.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.QuestionSetCategory;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class QuestionSetCategoryListRes extends BaseRes {

    public List<QuestionSetCategory> data;

    public List<QuestionSetCategory> getData() {
        return data;
    }

    public void setData(List<QuestionSetCategory> data) {
        this.data = data;
    }
}
