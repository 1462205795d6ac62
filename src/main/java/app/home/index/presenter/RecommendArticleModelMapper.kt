package app.home.index.presenter

import app.http.state.ListItem
import com.lorlanex.android.apps.api.response.HotArticleRes
import com.lorlanex.android.apps.ui.home.index.model.ArticleMiddleFullVideoModel
import com.lorlanex.android.apps.ui.home.index.model.ArticleRightSmallImgModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Same mapping as HotArticleModelMapper, used for the first page on refresh. Types other than 1
 * and 2 are dropped, and null data or records give an empty list.
 */
object RecommendArticleModelMapper : Function<HotArticleRes, ObservableSource<out MutableList<ListItem>>> {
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
