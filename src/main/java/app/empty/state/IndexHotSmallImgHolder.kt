/*
 * Ranked hot-list row: it binds through ArticleBaseHolder first, then bindRank writes the rank
 * number, rank badge and heat count. The order matters, because the video-time visibility set last
 * replaces the base code, which always makes the duration view visible. Most of the views come
 * from the nested content binding.
 */
package app.empty.state

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.NumberFormatUtils
import app.ui.binding.HotNewsSmallImgBinding
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.home.index.model.IndexHotSmallImgModel

class IndexHotSmallImgHolder(val binding: HotNewsSmallImgBinding) :
    ArticleBaseHolder<IndexHotSmallImgModel>(binding.root) {
    override fun onBindViewHolder(
        context: Context?,
        model: IndexHotSmallImgModel,
        position: Int
    ) {
        super.onBindViewHolder(context, model, position)
        bind(model)
        bindRank(model, position)
        // Only type 2 keeps the duration label; every other type hides it.
        if (model.data.type != 2) {
            binding.content.tvVideoTime.setVisibility(View.GONE)
        } else {
            binding.content.tvVideoTime.setVisibility(View.VISIBLE)
        }
    }

    fun bindRank(bean: IndexHotSmallImgModel, position: Int) {
        // The position is zero-based, so position 0 shows rank "1".
        binding.rankText.text = Integer.toString(position + 1)
        // A missing statData or heatNum counts as 0, and the overridden readLabel is appended.
        val heatNum = bean.data?.statData?.heatNum ?: 0L
        binding.content.tvReadCount.text = NumberFormatUtils.formatCount(heatNum) + readLabel
        // The first three positions get their own badge and the same text color. The other
        // positions clear the background and use another color, so every branch sets both the
        // badge and the color.
        when (position) {
            0 -> {
                binding.rankText.setBackgroundResource(R.mipmap.bg_hot_article_first)
                binding.rankText.setTextColor(Color.parseColor("#FFFFFF"))
            }
            1 -> {
                binding.rankText.setBackgroundResource(R.mipmap.bg_hot_article_second)
                binding.rankText.setTextColor(Color.parseColor("#FFFFFF"))
            }
            2 -> {
                binding.rankText.setBackgroundResource(R.mipmap.bg_hot_article_third)
                binding.rankText.setTextColor(Color.parseColor("#FFFFFF"))
            }
            else -> {
                binding.rankText.setTextColor(Color.parseColor("#999999"))
                binding.rankText.setBackground(null)
            }
        }
    }

    override val footerView: View?
        get() = binding.bottomDivider

    /**
     * These views live in the nested content binding, while the rank text and divider sit on the
     * outer binding.
     */
    override val coverImageView: ImageView
        get() = binding.content.ivCoverImg

    override val titleView: TextView
        get() = binding.content.tvNewsTitle

    override val durationView: TextView?
        get() = binding.content.tvVideoTime

    // The heat count is written by bindRank instead of the base read count
    override val readCountView: TextView?
        get() = null

    override val authorView: TextView?
        get() = binding.content.tvAuthorName
    /**
     * This label is used by bindRank for the heat count, because readCountView is null here.
     */
    override val readLabel: String
        get() = "热度"

    companion object
}
