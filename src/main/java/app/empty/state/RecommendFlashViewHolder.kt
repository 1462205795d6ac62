package app.empty.state

import android.content.Context
import android.view.View
import app.edu.core.base.adapter.BaseViewHolder
import app.ui.binding.RecommendFlashBinding
import com.lorlanex.android.apps.ui.home.index.model.IndexRecommendFlashModel
import com.lorlanex.android.apps.ui.resource.article.ArticleDetailActivity

/**
 * Flash row of the recommend list: the titles of the first three flash articles, one a line;
 * a click opens that article. Lines without an article are hidden.
 */
class RecommendFlashViewHolder(val binding: RecommendFlashBinding) :
    BaseViewHolder<IndexRecommendFlashModel>(binding.root) {

    override fun onBindViewHolder(context: Context?, model: IndexRecommendFlashModel, position: Int) {
        super.onBindViewHolder(context, model, position)
        val flashList = model.data ?: emptyList()
        listOf(binding.tvFlash1, binding.tvFlash2, binding.tvFlash3).forEachIndexed { index, textView ->
            val flash = flashList.getOrNull(index)
            if (flash == null) {
                textView.visibility = View.GONE
                textView.setOnClickListener(null)
            } else {
                textView.visibility = View.VISIBLE
                textView.text = flash.title
                textView.setOnClickListener {
                    ArticleDetailActivity.launch(itemView.context, flash.id, flash.type, "")
                }
            }
        }
    }
}
