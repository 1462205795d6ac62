/*
 * Response listing material classification channels, where each Channel is a mutable record whose
 * unset fields stay zero, null or false.
 */
package com.lorlanex.android.apps.api.response

class IndexMaterialClassifyRes(
    val data: List<Channel>
) : AdminApiBaseRes() {
    class Channel{
        var id: Int?= null
        var clientType: Int = 0
        var description: String? = null
        var levelNum: Int = 0
        var levelPath: String? = null
        var moduleCode: String? = null
        var moduleId: Int = 0
        var name: String? = null
        var parentId: Int = 0
        var schId: Int = 0
        var showFlag: Int = 0
        var siteId: Int = 0
        var sortNum: Int = 0
        var status: Int = 0
        /**
         * Starts false, and because it is a var it can hold a selection state that is set after
         * the list is loaded.
         */
        var isSelect: Boolean = false
    }
}
