package com.lorlanex.android.apps.ui.home.index.model

import android.view.View

import com.lorlanex.android.apps.R

import lib.modules.core.platform.model.EmptyStateModel
import lib.modules.core.platform.model.ListItemModel

class EmptyMaterialModel(
    state: Int = 2, throwable: Throwable? = null,
    onRetryClickListener: View.OnClickListener? = null
)
    : EmptyStateModel(state, throwable, onRetryClickListener), ListItemModel {

    override fun type(): Int = ITEM_TYPE

    companion object {
        /**
         * The layout resource id is also the adapter view type, so this item type is tied to that
         * layout.
         */
        val ITEM_TYPE = R.layout.platform_item_empty
    }
}
