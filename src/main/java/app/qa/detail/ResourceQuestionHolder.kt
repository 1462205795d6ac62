/*
 * Binds the question header of a detail list: the title, the question text with HTML stripped, and
 * a link to all answers that shows how many there are. A null info skips binding entirely, and a
 * partial bind with payloads does nothing beyond the base class.
 */
package app.qa.detail

import android.content.Context
import android.view.View
import android.widget.TextView
import app.html.util.HtmlUtils2
import app.qa.detail.item.QuestionContentItem
import app.ui.binding.ResourceActivityQuestionContentBinding
import com.lorlanex.android.apps.ui.questionandanswer.AllQuestionAndAnswerActivity
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerInfo
import app.edu.core.base.adapter.BaseViewHolder

/**
 * 资源提问详情内容 ViewHolder
 */
open class ResourceQuestionHolder(context: Context, itemView: View): BaseViewHolder<QuestionContentItem>(itemView) {

    private val binding = ResourceActivityQuestionContentBinding.bind(itemView).apply {
        mContext = context
    }
    val context: Context = context

    /**
     * onBindViewHolder方法
     * @param context 上下文
     * @param model 数据源
     * @param index 角标
     */
    override fun onBindViewHolder(context: Context, model: QuestionContentItem, index: Int) {
        super.onBindViewHolder(context, model, index)
        val info = model.info ?: return
        bindTitle(binding.title, info)
        binding.questionContent.text = HtmlUtils2.stripHtml(info.content)
        // With a non-empty list the link shows the count, so three answers give "查看全部3个答案"; a null
        // or empty list hides it.
        info.answers?.takeIf { it.isNotEmpty() }?.let {
            binding.moreAnswer.visibility = View.VISIBLE
            binding.moreAnswer.text = "查看全部${it.size}个答案"
            // The listener holds this info object, so a tap opens the list for the question bound
            // at that moment.
            binding.moreAnswer.setOnClickListener(ViewAllClickListener(info))
        } ?: let {
            binding.moreAnswer.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(context: Context, model: QuestionContentItem, payloads: List<Any>, index: Int) {
        super.onBindViewHolder(context, model, payloads, index)

    }

    private fun bindTitle(titleTv: TextView, questionAndAnswerInfo: QuestionAndAnswerInfo) {
        titleTv.text = questionAndAnswerInfo.title
    }

    interface QuestionActionListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    class ViewAllClickListener(private val info: QuestionAndAnswerInfo?): View.OnClickListener {
        override fun onClick(v: View) {
            // Opens the all-answers screen with the question id, title and content, passing empty
            // strings when title or content is missing.
            AllQuestionAndAnswerActivity.start(v.context, info?.id!!, info?.title ?: "", info?.content ?: "")
        }

    }

}
