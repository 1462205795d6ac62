/*
 * Binds a TitleTextItem by showing its title in text_title and, when the item's position is
 * positive, using that value as the right padding.
 */
package ui.adapter.holder

import android.content.Context
import android.view.View
import android.widget.TextView
import app.resource.item.TitleTextItem
import com.velrono.data.R
import app.edu.core.base.adapter.BaseViewHolder

class TextTitleHolder(itemView: View) : BaseViewHolder<TitleTextItem>(itemView) {

    override fun onBindViewHolder(context: Context, model: TitleTextItem, position: Int) {
        super.onBindViewHolder(context, model, position)
        titleView.text = model.title

        // Zero or negative leaves the right padding as it is; the other three sides are always
        // kept.
        if (model.position > 0) {
            titleView.setPadding(titleView.paddingLeft, titleView.paddingTop, model.position, titleView.paddingBottom)
        }
    }

    var titleView: TextView = itemView.findViewById<TextView>(R.id.text_title)!!
}
