/*
 * Turns an EmptyViewState into a list item so an empty or error state can sit in the list. It
 * defaults to state 2 with no error and no retry listener, and reports the platform empty layout
 * id as its type.
 */
package com.lorlanex.android.apps.ui.home.index.model

import android.view.View
import com.lorlanex.android.apps.R
import app.http.state.EmptyViewState
import app.http.state.ListItem

class EmptyItemModel(
    emptyState: Int = 2,
    throwable: Throwable? = null,
    onRetryClickListener: View.OnClickListener? = null
) : EmptyViewState(
    emptyState,
    throwable,
    onRetryClickListener
), ListItem {

    override fun type(): Int {
        return ITEM_TYPE
    }

    companion object {
        // 条目类型
        @JvmField
        val ITEM_TYPE: Int = R.layout.platform_item_empty

    }

}
