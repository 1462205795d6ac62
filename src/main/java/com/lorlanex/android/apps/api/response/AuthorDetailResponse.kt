/*
 * Wraps one author's AuthorInfo payload in the shared admin response shape.
 */
package com.lorlanex.android.apps.api.response

import com.lorlanex.android.apps.ui.author.model.AuthorInfo

class AuthorDetailResponse(
        val data: AuthorInfo
) : AdminApiBaseRes()
