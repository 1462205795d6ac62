/*
 * Response carrying a single ResourceComment in data, null until assigned.
 */
package com.lorlanex.android.apps.api.response

import com.lorlanex.android.apps.ui.resource.comment.entity.ResourceComment

class CommentResourceResponse: AdminApiBaseRes() {
    var data: ResourceComment? = null
}
