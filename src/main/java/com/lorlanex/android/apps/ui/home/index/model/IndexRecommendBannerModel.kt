/*
 * Banner row holding the banner list given at construction, which may be null, with its layout id
 * as view type and an isNeedRender flag that starts true.
 */
package com.lorlanex.android.apps.ui.home.index.model

import app.http.state.ListItem
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.api.response.BannersRes

class IndexRecommendBannerModel(
    val dataList: List<BannersRes.Data>?) : ListItem {

    override fun type(): Int {
        return ITEM_TYPE
    }

    var isNeedRender: Boolean = true

    companion object {
        const val ITEM_TYPE = R.layout.item_index_recommend_banner
    }
}
