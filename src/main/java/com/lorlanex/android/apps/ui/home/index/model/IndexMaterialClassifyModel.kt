/*
 * Holds the channel and label lists behind one classify row of the index material list; both start
 * as empty lists but may be set to null, and the row's view type is its layout id.
 */
package com.lorlanex.android.apps.ui.home.index.model

import app.http.state.ListItem
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.api.response.IndexMaterialClassifyRes
import com.lorlanex.android.apps.api.response.IndexMaterialLabelRes

class IndexMaterialClassifyModel(
    // 分类集合
    var classifyList: List<IndexMaterialClassifyRes.Channel>? = ArrayList(),
    // 标签集合
    var labelList: List<IndexMaterialLabelRes.Label>? = ArrayList()
) : ListItem {
    override fun type(): Int {
        return ITEM_TYPE
    }

    companion object {
        const val ITEM_TYPE = R.layout.item_index_material_classify
    }

}
