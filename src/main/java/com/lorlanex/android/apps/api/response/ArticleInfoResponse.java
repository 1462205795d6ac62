/*
 * API reply whose payload is a single ArticleInfo, held in data next to the inherited code and
 * message.
 */
package com.lorlanex.android.apps.api.response;

import com.lorlanex.android.apps.ui.resource.article.entity.ArticleInfo;

public class ArticleInfoResponse extends AdminApiBaseRes {
    public ArticleInfo data;

    public ArticleInfo getData() {
        return data;
    }

    public void setData(ArticleInfo data) {
        this.data = data;
    }
}
