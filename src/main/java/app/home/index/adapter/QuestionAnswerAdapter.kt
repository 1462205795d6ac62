/*
 * Creates holders for a question-and-answer list, where each view type is a layout id for either
 * the Q&A item or the shared empty placeholder. The class is open so that IndexClassifyAdapter can
 * add its own types ahead of these.
 */
package app.home.index.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.empty.state.EmptyStateViewHolder
import app.empty.state.QuestionAnswerViewHolder
import app.http.state.ListItem
import app.platform.databinding.EmptyItemBinding
import app.ui.binding.QuestionAndAnswerBinding
import app.ui.common.BaseRecyclerAdapter
import com.lorlanex.android.apps.R

/**
 * The context may be null and is passed straight to the base adapter.
 */
open class QuestionAnswerAdapter constructor(val mCurContext: Context?) :
    BaseRecyclerAdapter<ListItem>(mCurContext) {
    /**
     * Any type other than the two below throws a RuntimeException that names the type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //noinspection SwitchIntDef
        return when (viewType) {
            // This holder receives mContext as well as the binding.
            QUESTION_AND_ANSWER_LAYOUT -> QuestionAnswerViewHolder(
                mContext,
                QuestionAndAnswerBinding.inflate(LayoutInflater.from(mContext), parent, false)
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

    companion object {
        const val QUESTION_AND_ANSWER_LAYOUT: Int = R.layout.item_question_and_answer
    }
}
