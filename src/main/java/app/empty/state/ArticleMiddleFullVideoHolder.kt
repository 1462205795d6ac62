/*
 * Video-style article row: maps the views of ItemNewsVideoBinding onto ArticleBaseHolder's
 * properties and binds through the base bind. Because durationView is non-null here, the base code
 * shows the duration label, and the cover placeholder is swapped for a video one.
 */
package app.empty.state

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.ui.binding.ItemNewsVideoBinding
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.home.index.model.ArticleMiddleFullVideoModel

class ArticleMiddleFullVideoHolder(val binding: ItemNewsVideoBinding) :
    ArticleBaseHolder<ArticleMiddleFullVideoModel>(binding.root) {
    override fun onBindViewHolder(
        context: Context?,
        model: ArticleMiddleFullVideoModel,
        position: Int
    ) {
        super.onBindViewHolder(context, model, position)
        bind(model)
        // Set after bind, this stores the ArticleInfo on the video view as its tag for any code
        // that reads it from the view.
        binding.itemVideoView.tag = model.data
    }

    override val footerView: View?
        get() = binding.viewBottomDivider

    override val coverImageView: ImageView
        get() = binding.tvNewsImg

    override val readCountView: TextView
        get() = binding.tvReadCount

    override val titleView: TextView
        get() = binding.tvNewsTitle

    override val durationView: TextView?
        get() = binding.tvVideoTime

    override val authorView: TextView?
        get() = binding.tvAuthorName

    /**
     * Replaces the base article placeholder while the cover image loads.
     */
    @get:DrawableRes
    override val defaultCoverRes: Int
        get() = R.mipmap.default_video_cover_img

    companion object
}
