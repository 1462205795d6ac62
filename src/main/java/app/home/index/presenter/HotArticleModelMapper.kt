/*
 * Converts an article response into feed list items, emitted as a single list in record order. A
 * record of type 1 becomes a small-image item and one of type 2 a full-width video item, both
 * tagged with the same fixed fromPage label. Records of any other type are skipped, and missing
 * data or records give an empty list, so five records of types 1, 3, 2, 1, 4 produce three items.
 */
package app.home.index.presenter

import app.http.state.ListItem
import com.lorlanex.android.apps.api.response.HotArticleRes
import com.lorlanex.android.apps.ui.home.index.model.ArticleMiddleFullVideoModel
import com.lorlanex.android.apps.ui.home.index.model.ArticleRightSmallImgModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object HotArticleModelMapper : Function<HotArticleRes, ObservableSource<out MutableList<ListItem>>> {
    override fun apply(res: HotArticleRes): ObservableSource<out MutableList<ListItem>> {
        val list = mutableListOf<ListItem>()

        res.data?.let {
            for (x in it.records ?: emptyList()) {
                when (x.type) {
                    1 -> {
                        val article = ArticleRightSmallImgModel(x)
                        article.fromPage = "推荐频道页"
                        list.add(article)
                    }
                    2 -> {
                        val article = ArticleMiddleFullVideoModel(x)
                        article.fromPage = "推荐频道页"
                        list.add(article)
                    }
                }
            }
        }
        return Observable.just(list)
    }
}
