/*
 * API reply whose data is a list of InterestCategory entries, sharing code, message and the
 * isSuccessful check with the other responses through the base class.
 */
package com.lorlanex.android.apps.api.response;

import com.lorlanex.android.apps.ui.interestexam.entity.InterestCategory;

import java.util.List;

public class InterestCategoryResponse extends AdminApiBaseRes {
    public List<InterestCategory> data;


    public List<InterestCategory> getData() {
        return data;
    }

    public void setData(List<InterestCategory> data) {
        this.data = data;
    }
}
