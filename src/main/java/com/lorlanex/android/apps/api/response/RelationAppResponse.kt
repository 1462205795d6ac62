package com.lorlanex.android.apps.api.response

/**
 * One page of the apps related to the user's account.
 */
class RelationAppResponse(
    val data: Data?
) : AdminApiBaseRes() {

    class Data(
        val records: MutableList<RelationApp>?
    )

    class RelationApp(
        val name: String?,
        val logoUrl: String?
    )
}
