/*
 * Small-cover article row that maps NewsSmallImgBinding views onto ArticleBaseHolder and binds
 * through the base bind. Because durationView is left at its null default, no duration is shown.
 * The cover placeholder is the base default.
 */
package app.empty.state

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.NewsSmallImgBinding
import com.lorlanex.android.apps.ui.home.index.model.ArticleRightSmallImgModel

class ArticleRightSmallImgHolder(val binding: NewsSmallImgBinding) :
    ArticleBaseHolder<ArticleRightSmallImgModel>(binding.root) {
    override fun onBindViewHolder(
        context: Context?,
        model: ArticleRightSmallImgModel,
        position: Int
    ) {
        super.onBindViewHolder(context, model, position)
        bind(model)
    }

    override val footerView: View?
        get() = binding.viewBottomDivider

    override val coverImageView: ImageView
        get() = binding.ivCoverImg

    /**
     * Receives the look count and base read label from bindArticle.
     */
    override val readCountView: TextView
        get() = binding.tvReadCount

    override val titleView: TextView
        get() = binding.tvNewsTitle

    override val authorView: TextView?
        get() = binding.tvAuthorName

    companion object
}
