/*
 * Adds a flash row and a recommend banner to the news view types. Every other type goes to
 * IndexNewsAdapter, which throws for anything it does not know.
 */
package app.home.index.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.empty.state.RecommendBannerViewHolder
import app.empty.state.RecommendFlashViewHolder
import app.ui.binding.ItemIndexRecommendBannerBinding
import app.ui.binding.RecommendFlashBinding
import com.lorlanex.android.apps.R

/**
 * 推荐分类适配器
 */
class IndexRecommendAdapter(context: Context) : IndexNewsAdapter(context) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // These checks run first, so these two layouts never reach the parent's throwing branch.
        return when (viewType) {
            R.layout.item_index_recommend_flash -> {
                RecommendFlashViewHolder(
                    RecommendFlashBinding.inflate(
                        LayoutInflater.from(
                            mContext
                        ), parent, false
                    )
                )
            }

            R.layout.item_index_recommend_banner -> {
                RecommendBannerViewHolder(
                    ItemIndexRecommendBannerBinding.inflate(
                        LayoutInflater.from(
                            mContext
                        ), parent, false
                    )
                )
            }

            else -> {
                // This path covers the news article, video, hot-news and empty layouts.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
