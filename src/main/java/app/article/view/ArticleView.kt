/*
 * Exposes the index news adapter unchanged under an article-view name, adding nothing.
 */
package app.article.view

import android.content.Context
import app.home.index.adapter.IndexNewsAdapter

class ArticleView(
        context: Context
) : IndexNewsAdapter(context) {

}
