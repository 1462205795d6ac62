/*
 * Extends BaseRes and exposes data, a list of QuestionSetSecondCategory entries; the field is
 * public and starts out null, so it can be read or replaced without the accessors.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.QuestionSetSecondCategory;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class QuestionSetSecondCategoryListRes extends BaseRes {

    public List<QuestionSetSecondCategory> data;

    public List<QuestionSetSecondCategory> getData() {
        return data;
    }

    public void setData(List<QuestionSetSecondCategory> data) {
        this.data = data;
    }
}
