/*
 * API reply carrying one CollectResourceInfo as data, next to the code and message whose
 * isSuccessful check comes from the base class.
 */
package com.lorlanex.android.apps.api.response;

import com.lorlanex.android.apps.ui.resource.article.entity.CollectResourceInfo;

public class CollectResourceResponse extends AdminApiBaseRes {

    public CollectResourceInfo data;

    public CollectResourceInfo getData() {
        return data;
    }

    public void setData(CollectResourceInfo data) {
        this.data = data;
    }
}
