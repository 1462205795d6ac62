/*
 * Wraps one IndexMaterialDownloadBean as a list row whose view type is its layout id, and carries
 * an optional click listener, the search keyword and a flag for rows reached from search.
 */
package com.lorlanex.android.apps.ui.home.index.model

import app.http.state.ListItem
import com.lorlanex.android.apps.R

class IndexMaterialItemModel(
    var bean: IndexMaterialDownloadBean) : ListItem {

    var itemClickListener: ItemClickListener? = null
    //搜索的关键词
    var searchKeyWork: String? = null
    //是否是从搜索进来的
    var fromSearch: Boolean = false

    override fun type(): Int {
        return ITEM_TYPE
    }

    companion object {
        const val ITEM_TYPE = R.layout.item_index_material
    }

    /**
     * 条目点击事件
     */
    interface ItemClickListener {
        fun onItemClick(materialDownloadBean: IndexMaterialDownloadBean)
    }
}
