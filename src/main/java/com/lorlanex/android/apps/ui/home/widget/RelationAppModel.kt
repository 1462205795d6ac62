/*
 * One related-app list item holding a name, icon URL or icon resource, reported as type 1.
 */
package com.lorlanex.android.apps.ui.home.widget

import app.http.state.ListItem

class RelationAppModel : ListItem {

    var iconResourceId: Int? = 0

    var appName: String? = null
    var iconUrl: String? = null

    override fun type(): Int {
        return 1
    }
}
