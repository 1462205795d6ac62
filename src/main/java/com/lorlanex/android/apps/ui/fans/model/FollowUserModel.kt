/*
 * Wraps a FollowUserInfo as a list item whose type is the item_fans layout id, also exposed as
 * ITEM_TYPE.
 */
package com.lorlanex.android.apps.ui.fans.model

import com.lorlanex.android.apps.R
import app.http.state.ListItem

class FollowUserModel(val data: FollowUserInfo):ListItem {
    companion object {
        @JvmField
        val ITEM_TYPE = R.layout.item_fans
    }
    override fun type(): Int {
        return  R.layout.item_fans
    }
}
