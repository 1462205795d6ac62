/*
 * Binds one article row for a list: subclasses supply their views through the abstract properties
 * and call bind from onBindViewHolder, and bindArticle fills title, cover, counts, duration,
 * author and divider from the model's ArticleInfo. A ReadArticleDao from the Room database is
 * fetched once when the holder is built. It records each clicked article per user and is queried
 * on every bind, so titles of articles already read get a different color. A click hands the model
 * to its itemClickListener if it has one, and otherwise opens ArticleDetailActivity.
 */
package app.empty.state

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.analytics.NumberFormatUtils
import app.analytics.UserInfoHelper
import app.edu.core.base.adapter.BaseViewHolder
import app.html.util.TimeFormatUtils
import app.index.material.entity.ReadArticle
import app.material.dao.ReadArticleDao
import com.bumptech.glide.Glide
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.db.MyRoomDatabase
import com.lorlanex.android.apps.ui.home.index.model.BaseArticleModel
import com.lorlanex.android.apps.ui.resource.article.ArticleDetailActivity
import com.lorlanex.android.apps.ui.resource.article.entity.ArticleInfo

abstract class ArticleBaseHolder<T : BaseArticleModel?>(private val rootView: View) :
    BaseViewHolder<T>(rootView) {

    /**
     * Taken from the root view's context in init and shared by the click handler, which inserts
     * records, and by bindArticle, which looks them up.
     */
    var dao: ReadArticleDao? = null

    init {
        dao = MyRoomDatabase.getDatabase(rootView.context).getCacheDao()
    }

    /**
     * A null author view makes bindArticle skip the author name.
     */
    abstract val authorView: TextView?

    abstract val titleView: TextView

    abstract val coverImageView: ImageView


    /**
     * When this is null, bindArticle writes no look count.
     */
    abstract val readCountView: TextView?

    open val durationView: TextView?
        get() = null

    /**
     * On the last item the divider is made INVISIBLE, not GONE, so the row keeps its height.
     */
    abstract val footerView: View?

    override fun onBindViewHolder(
        context: Context?, model: T, position: Int
    ) {
        super.onBindViewHolder(context, model, position)
    }

    /**
     * Appended directly after the formatted count, with no separator.
     */
    open val readLabel: String
        get() = "阅读"

    /**
     * A null model returns at once, so the views keep whatever they showed before.
     */
    fun bind(bean: BaseArticleModel?) {
        if (bean != null) {
            bindArticle(bean)
        }
    }

    private fun bindArticle(bean: BaseArticleModel) {
        val data = bean.data as ArticleInfo?
        itemView.setOnClickListener { v ->
            dao?.insertReadArticle(ReadArticle(articleId = data!!.id.toString(), userId = UserInfoHelper.getUserId()))
            // The title color changes at once, and the inserted record is what later binds find
            // through isExistArticle.
            titleView.setTextColor(Color.parseColor("#ff999999"))
            // A model's own listener takes precedence over the default detail screen.
            if (bean.itemClickListener != null) {
                bean.itemClickListener!!.onItemClick(bean)
            } else {
                ArticleDetailActivity.launch(
                    itemView.context,
                    data!!.id,
                    data.type,
                    bean.fromPage
                )
            }

        }
        val title = titleView
        applyTitle(title, bean)
        // Read means the dao returned at least one row for this article id and the current user
        // id.
        val isRead:Boolean = dao?.isExistArticle(data!!.id.toString(),UserInfoHelper.getUserId())!!.isNotEmpty()
        title.setTextColor(if (isRead) Color.parseColor("#ff999999") else Color.parseColor("#ff111111"))
        Glide.with(itemView.context)
            .load(data!!.imgUrl)
            .placeholder(defaultCoverRes)
            .into(coverImageView)
        data.statData?.apply {
            readCountView?.text = "${NumberFormatUtils.formatCount(this.lookCount)}${readLabel}"
        }
        // Whenever the view exists it is made visible, but the text changes only if the first
        // video entry exists; its duration is multiplied by 1000, so 75 is passed as 75000L.
        durationView?.apply {
            visibility = View.VISIBLE
            data.videoDataList?.apply {
                if (size > 0) {
                    text = TimeFormatUtils.formatDuration((this[0].duration * 1000).toLong())
                }
            }
        }
        authorView?.text = data.author?.nickName

        // Both branches set the visibility, so each bind sets the divider explicitly.
        if (bean.isLastItem) {
            footerView?.visibility = View.INVISIBLE
        } else {
            footerView?.visibility = View.VISIBLE
        }
    }

    /**
     * With a non-empty search keyword, highlight tags are swapped for font tags in the theme
     * color, so 0xFF3366CC masked to 0x3366CC gives color "#3366cc". The result is written back
     * into model.data.title and rendered as HTML.
     */
    open fun applyTitle(titleTextView: TextView, model: BaseArticleModel) {
        val value = model.data.title
        if (!value.isNullOrEmpty()) {
            val keyWork = model.searchKeyWork
            if (!keyWork.isNullOrEmpty()) {
                val colorPrimaryCode = String.format(
                    "#%06x",
                    ContextCompat.getColor(
                        titleTextView.context,
                        R.color.theme_app_primary_color
                    ) and 0x00FFFFFF
                )
                model.data.title = value.replace("<highlight>", "<font color=\"$colorPrimaryCode\">")
                model.data.title = model.data.title?.replace("</highlight>", "</font>")
                titleTextView.text = Html.fromHtml(model.data.title)
            } else {
                titleTextView.text = model.data.title
            }
        } else {
            // An empty or null title still clears the text.
            titleTextView.text = ""
        }
    }

    /**
     * Shown while Glide loads the cover; subclasses may override it.
     */
    @get:DrawableRes
    open val defaultCoverRes: Int
        get() = R.mipmap.default_article_cover_img

    fun getRootView(): View {
        return rootView
    }

    companion object
}
