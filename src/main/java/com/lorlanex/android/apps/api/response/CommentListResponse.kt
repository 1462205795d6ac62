/*
 * Paged comment response: data wraps ResourceComment records alongside pages, size and total
 * counters.
 */
package com.lorlanex.android.apps.api.response

import com.lorlanex.android.apps.ui.resource.comment.entity.ResourceComment

class CommentListResponse: AdminApiBaseRes() {
    var data: CommentPageData? = null

    /**
     * Counters start at zero and records at null until assigned.
     */
    class CommentPageData
    {
        var pages: Int = 0
        var records: List<ResourceComment>? = null
        var size: Int = 0
        var total: Int = 0
    }
}
