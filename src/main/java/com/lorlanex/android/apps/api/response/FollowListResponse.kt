/*
 * Response holding the follow list's user records in data, which outside code can read but cannot
 * assign.
 */
package com.lorlanex.android.apps.api.response

import com.lorlanex.android.apps.ui.fans.model.FollowUserInfo

class FollowListResponse : AdminApiBaseRes() {

    var data: FollowListInfo? = null
        private set

    data class FollowListInfo(
        val records: List<FollowUserInfo>,
    )

}
