/*
 * Pairs the classify row data with the current list of downloadable materials; both default to
 * empty.
 */
package com.lorlanex.android.apps.ui.home.index.model

data class IndexMaterialModel(
    // 分类和标签
    var indexMaterialClassifyModel: IndexMaterialClassifyModel = IndexMaterialClassifyModel(),
    // 当前列表数据
    var materialList: List<IndexMaterialDownloadBean>? = ArrayList()
)
