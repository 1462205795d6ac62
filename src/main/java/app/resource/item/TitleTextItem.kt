/*
 * A list row holding a title and a position, whose view type is its layout resource id.
 */
package app.resource.item

import app.http.state.ListItem
import com.lorlanex.android.apps.R

class TitleTextItem : ListItem {
    companion object {
        @JvmField
        val layoutId: Int = R.layout.common_item_title_text
    }

    @JvmField
    var position: Int = 0

    @JvmField
    var title: String? = null

    override fun type(): Int {
        return layoutId
    }
}
