/*
 * Builds the view holders of a question-and-answer list and refreshes follow state in place.
 * onCreateViewHolder treats the view type as a layout resource id and picks one of three holders:
 * a description header, a sort bar given the action listener, or an author item given the follow
 * callback. updateFollowState walks the loaded items, updates the follow flag of every item whose
 * author matches, and redraws only those rows.
 */
package app.question.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.http.state.ListItem
import app.questionanswer.popup.AnswerActionPopup.ActionListener
import app.ui.binding.ItemQaDescBinding
import app.ui.binding.ItemQaSortBinding
import app.ui.binding.QuestionAnswerItemBinding
import app.ui.common.BaseRecyclerAdapter
import app.vip.status.VipStatusHelper
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.author.model.AuthorInfo
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerModel
import qa.adapter.QaAuthorViewHolder
import qa.adapter.QaDescViewHolder
import qa.adapter.QaSortViewHolder

class QuestionAndAnswerAdapter(val activity: Activity?, val presenter: ActionListener?, val followOnClickCallback: (AuthorInfo) -> Unit) : BaseRecyclerAdapter<ListItem>(activity) {
    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // View types are layout ids; any other value throws, so getItemViewType must return one of
        // these three.
        when (viewType) {
            R.layout.item_all_question_and_answer_desc -> {
                //列表描述头
                val headerBinding = ItemQaDescBinding.inflate(LayoutInflater.from(mContext), parent, false)
                viewHolder = QaDescViewHolder(activity, headerBinding)
            }
            R.layout.item_all_question_and_answer_sort -> {
                val sortBinding = ItemQaSortBinding.inflate(LayoutInflater.from(mContext), parent, false)
                // Only the sort holder receives the action listener.
                viewHolder = QaSortViewHolder(activity, sortBinding, presenter)
            }
            R.layout.item_question_and_answer -> {
                // 问答列表
                val binding = QuestionAnswerItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
                // Each author item holder gets the follow click callback.
                viewHolder = QaAuthorViewHolder(activity, binding, followOnClickCallback)
            }
            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
        return viewHolder
    }

    /**
     * Scans every position rather than stopping at the first match, because the same author can
     * appear in several items.
     */
    fun updateFollowState(authorUid: Long, followState: Int) {
        val size = datas.size
        for (position in 0 until size) {
            // 更新关注内容
            if (getItemViewType(position) == R.layout.item_question_and_answer) {
                val questionAndAnswerModel = getItem(position) as QuestionAndAnswerModel
                if (questionAndAnswerModel.data?.author != null && authorUid == questionAndAnswerModel.data?.author?.uid) {
                    // The new flag is derived by VipStatusHelper from the current flag and the
                    // requested state; a null result falls back to 0.
                    questionAndAnswerModel?.data?.author?.eachFollow = VipStatusHelper.convertVipStatus(questionAndAnswerModel.data?.author?.eachFollow, followState) ?: 0
                    // Each matching row is redrawn on its own, leaving the other rows untouched.
                    notifyItemChanged(position)
                }
            }
        }
    }
}
