/*
 * View holder for ArticleDividerItem rows; its payload-aware bind only delegates to BaseViewHolder
 * and sets up no views itself.
 */
package ui.adapter.holder

import android.content.Context
import android.view.View
import app.resource.item.ArticleDividerItem
import app.edu.core.base.adapter.BaseViewHolder

/**
 * desc : 模块的item holder
 */
class ModelItemHolder(view: View?) : BaseViewHolder<ArticleDividerItem>(view) {

    override fun onBindViewHolder(context: Context, model: ArticleDividerItem, payloads: List<Any>, position: Int) {
        super.onBindViewHolder(context, model, payloads, position)
    }

}
