/*
 * Extends AdminApiBaseRes with a Boolean data payload that may be null.
 */
package com.lorlanex.android.apps.ui.interestexam.entity;

import com.lorlanex.android.apps.api.response.AdminApiBaseRes;

public class BooleanResponse extends AdminApiBaseRes {

    public Boolean data;

    public Boolean getData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }
}
