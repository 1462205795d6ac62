/*
 * Response listing material labels, each a mutable Label record with a level, a parent id and a
 * sort number.
 */
package com.lorlanex.android.apps.api.response

class IndexMaterialLabelRes(
    val data: List<Label>
) : AdminApiBaseRes() {
    class Label{
        var description: String? = null
        var levelNum: Int = 0
        var levelPath: String? = null
        var name: String? = null
        /**
         * Unlike the other Int fields, id is nullable, yet it defaults to 0 rather than null.
         */
        var id:Int? = 0
        var parentId: Int = 0
        var pinyin: String? = null
        var sortNum: Int = 0
        var status: Int = 0
        var typeId: Int = 0
        var isSelect: Boolean = false
    }
}
