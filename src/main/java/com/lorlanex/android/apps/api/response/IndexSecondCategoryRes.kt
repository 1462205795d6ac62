package com.lorlanex.android.apps.api.response

/**
 * The user's second categories (home channels), in the user's order.
 */
class IndexSecondCategoryRes(categories: List<SecondCategoryBean>? = null) : AdminApiBaseRes() {

    var data: MutableList<SecondCategoryBean>? = categories?.toMutableList()

    class SecondCategoryBean {
        var id: Int = 0
        var name: String? = null

        /**
         * Set by the edit screen's adapter on the first, fixed channel; not sent by the server.
         */
        var isGray: Boolean = false
    }
}
