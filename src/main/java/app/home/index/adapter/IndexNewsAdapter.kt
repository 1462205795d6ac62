/*
 * Maps each view type, which is a layout resource id, to a holder: a small-image news article, a
 * video article, a hot-news small-image item or an empty placeholder. The class is open so that
 * HotNewsAdapter, NewsListAdapter and IndexRecommendAdapter can reuse this mapping.
 * IndexRecommendAdapter checks its own extra types first and passes everything else here.
 */
package app.home.index.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.empty.state.ArticleMiddleFullVideoHolder
import app.empty.state.ArticleRightSmallImgHolder
import app.empty.state.EmptyStateViewHolder
import app.empty.state.IndexHotSmallImgHolder
import app.http.state.ListItem
import app.platform.databinding.EmptyItemBinding
import app.ui.binding.HotNewsSmallImgBinding
import app.ui.binding.ItemNewsVideoBinding
import app.ui.binding.NewsSmallImgBinding
import app.ui.common.BaseRecyclerAdapter
import com.lorlanex.android.apps.R

open class IndexNewsAdapter(context: Context) : BaseRecyclerAdapter<ListItem>(context) {
    /**
     * The three article holders inflate with mContext, while the empty holder uses the parent's
     * context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type not listed below throws. For example, a row that reports an unmapped
        // layout id crashes, and the message includes that id. Subclasses must intercept their
        // extra types before calling this method.
        return when (viewType) {
            NEWS_SMALL_IMG_LAYOUT -> ArticleRightSmallImgHolder(
                NewsSmallImgBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                )
            )

            NEWS_VIDEO_LAYOUT -> ArticleMiddleFullVideoHolder(
                ItemNewsVideoBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                )
            )

            HOT_NEWS_SMALL_IMG_LAYOUT -> IndexHotSmallImgHolder(
                HotNewsSmallImgBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                )
            )

            com.velrono.data.R.layout.platform_item_empty -> {
                EmptyStateViewHolder(
                    EmptyItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            }

            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    /**
     * Names for the layout ids, so the view-type branches read by meaning; their values are the
     * generated resource ids.
     */
    companion object {
        const val NEWS_SMALL_IMG_LAYOUT: Int = R.layout.item_news_small_img
        const val NEWS_VIDEO_LAYOUT: Int = R.layout.item_news_video
        const val HOT_NEWS_SMALL_IMG_LAYOUT: Int = R.layout.item_index_hot_news_small_img
    }
}
