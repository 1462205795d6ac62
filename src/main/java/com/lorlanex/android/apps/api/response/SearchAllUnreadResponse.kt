package com.lorlanex.android.apps.api.response

/**
 * Unread message counts (message/search-all-unread); a type left out of msgTypeList counts 0.
 */
class SearchAllUnreadResponse(
    var data: Data? = null
) : AdminApiBaseRes() {

    /**
     * useractionCount is type 3 (interactive), focusCount type 2 (followed authors), systemCount
     * type 1; total is their sum.
     */
    data class Data(
        val useractionCount: Int = 0,
        val focusCount: Int = 0,
        val systemCount: Int = 0,
        val total: Int = 0
    )
}
