/*
 * Extends the question-and-answer list with two more row types, a classify row and a recommend
 * banner. Every other view type goes to QuestionAnswerAdapter. Taps on a classify row reach the
 * constructor callback with a channel that may be null.
 */
package app.home.index.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.empty.state.ClassifyViewHolder
import app.empty.state.RecommendBannerViewHolder
import app.ui.binding.ItemIndexQuestionAndAnswerClassifyBinding
import app.ui.binding.ItemIndexRecommendBannerBinding
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.api.response.IndexMaterialClassifyRes

/**
 * 首页分类资料视图分类布局适配器
 */
class IndexClassifyAdapter(val context2: Context?, val classifyOnClickCallback:(IndexMaterialClassifyRes.Channel?)->Unit) :
    QuestionAnswerAdapter(context2) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is a layout resource id, so each branch matches one layout.
        return when (viewType) {
            R.layout.item_index_question_and_answer_classify -> {
                val binding = ItemIndexQuestionAndAnswerClassifyBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                )
                // The click callback goes straight to the holder; the adapter never calls it
                // itself.
                ClassifyViewHolder(binding, classifyOnClickCallback)
            }
            // This is the same banner layout and holder that IndexRecommendAdapter uses.
            R.layout.item_index_recommend_banner -> {
                val binding = ItemIndexRecommendBannerBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                )
                RecommendBannerViewHolder(binding)
            }
            else -> {
                // The parent handles the Q&A and empty layouts and throws for any id that is still
                // unknown.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
