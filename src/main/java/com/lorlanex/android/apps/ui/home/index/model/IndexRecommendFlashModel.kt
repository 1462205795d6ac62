/*
 * Flash row whose data list starts null and is assigned after construction; its view type is its
 * layout id.
 */
package com.lorlanex.android.apps.ui.home.index.model

import app.http.state.ListItem
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.api.response.FindFlashRes

class IndexRecommendFlashModel : ListItem {

    var data: List<FindFlashRes.Data>? = null

    override fun type(): Int {
        return ITEM_TYPE
    }


    companion object {
        const val ITEM_TYPE = R.layout.item_index_recommend_flash
    }
}
