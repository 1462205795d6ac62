/*
 * Wraps one InterestCategory as a list row whose view type is the category item layout id.
 */
package app.interest.category.item

import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.interestexam.entity.InterestCategory

import app.http.state.BaseRecyclerItem

class InterestCategoryItem(category: InterestCategory) : BaseRecyclerItem<InterestCategory>(category) {

    var category: InterestCategory = category

    /**
     * The layout resource id is also the view type, so rows of this class share one holder type.
     */
    override fun type() = LAYOUT_RES

    companion object {
        val LAYOUT_RES = R.layout.interest_exam_list_category_item
    }
}
