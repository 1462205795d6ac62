/*
 * Wraps an empty-view state (state, error, retry listener) as a list row that can sit among other
 * list items.
 */
package com.lorlanex.android.apps.ui.home.index.model

import android.view.View

import com.lorlanex.android.apps.R

import app.http.state.EmptyViewState
import app.http.state.ListItem

class EmptyMaterialModel(
    state: Int = 2, throwable: Throwable? = null,
    onRetryClickListener: View.OnClickListener? = null
)
    : EmptyViewState(state, throwable, onRetryClickListener), ListItem {

    /**
     * The layout resource id doubles as the adapter view type.
     */
    override fun type(): Int = ITEM_TYPE

    companion object {
        val ITEM_TYPE = R.layout.platform_item_empty
    }
}
