/*
 * List row model for an article body: it holds the article and its two listeners, and reports the
 * article content layout id as its view type.
 */
package app.resource.article.model

import android.view.View
import app.article.detail.holder.ArticleViewHolder
import app.http.state.ListItem
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.resource.article.entity.ArticleInfo

class ArticleItemModel: ListItem {

    var articleInfo: ArticleInfo? = null
    var articleListener: ArticleViewHolder.ActionListener? = null
    var clickListener: View.OnClickListener? = null

    override fun type(): Int = TYPE


    companion object {
        const val TYPE = R.layout.article_activity_article_content
    }
}
