/*
 * Response whose data wraps a list of FollowUserInfo records.
 */
package com.lorlanex.android.apps.api.response

import com.lorlanex.android.apps.ui.fans.model.FollowUserInfo

class FansListResponse : AdminApiBaseRes() {

    /**
     * The setter is private, and data stays null until this class assigns it.
     */
    var data: FansListInfo? = null
        private set

    data class FansListInfo(
        val records: List<FollowUserInfo>
    )

    data class Order(
        val asc: Boolean,
        val column: String
    )
}
