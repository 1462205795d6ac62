/*
 * A list row showing a gray divider, whose view type is its layout resource id.
 */
package app.resource.item

import app.http.state.ListItem
import com.lorlanex.android.apps.R

class ArticleDividerItem : ListItem {
    companion object {
        @JvmField
        val layoutId: Int = R.layout.article_gray_item_divider
    }

    override fun type(): Int {
        return layoutId
    }
}
