/*
 * Binds one question row: it shows the title, with search-match tags turned into colored HTML when
 * a search keyword is set, and a summary of only the first answer, or blanks when there are none.
 * It then sets a row click that opens the detail screen for the question id, and bindAnswerTime
 * fills the answer time line.
 */
package app.empty.state

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.binding.QuestionAndAnswerBinding
import app.vip.status.VipStatusHelper
import app.edu.core.base.adapter.BaseViewHolder
import app.html.util.TimeFormatUtils
import com.bumptech.glide.Glide
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.questionandanswer.model.AnswerInfo
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerModel
import com.lorlanex.android.apps.ui.resource.question.QuestionAnswerDetailActivity

class QuestionAnswerViewHolder(val mContext: Context, val binding: QuestionAndAnswerBinding)
    : BaseViewHolder<QuestionAndAnswerModel>(binding.root) {

    override fun onBindViewHolder(context: Context?, model: QuestionAndAnswerModel?, position: Int) {
        super.onBindViewHolder(context, model, position)
        if (!model?.searchKeyWork.isNullOrEmpty()) {
            // Masks off the alpha byte so the theme color fits an HTML font color; for example,
            // 0xFF2196F3 becomes "#2196f3".
            val color = String.format("#%06x",
                    ContextCompat.getColor(itemView.context, R.color.theme_app_primary_color)
                            and 0xffffff)

            // Rewrites the model's own title in place, so the title must be non-null here or the
            // !! throws. A rebind of the same model finds no tags left and keeps the font markup.
            model?.data?.title = model?.data?.title!!.replace("<highlight>", "<font color=\"$color\">")
            model?.data?.title = model?.data?.title!!.replace("</highlight>", "</font>")
            binding.tvQuestionTitle.text = Html.fromHtml(model?.data?.title)
        } else {
            binding.tvQuestionTitle.text = model?.data?.title
        }

        if (model?.data?.answers.isNullOrEmpty()) {
            // 当前无回答
            binding.tvAnswerContent.text = ""
            // Every view is cleared because the holder may be reused from a row that had an
            // answer.
            binding.tvRespondentName.text = ""
            binding.ivRespondentAvatar.visibility = View.GONE
            binding.tvAnswerTime.text = ""
            VipStatusHelper.showVipStatus(binding.ivVipStatus, 0)
        } else {
            // 当前有多个回答只显示第一个回答的内容
            binding.ivRespondentAvatar.visibility = View.VISIBLE
            val firstAnswer = model?.data?.answers?.get(0)
            binding.tvRespondentName.text = firstAnswer?.author?.nickName
            binding.tvAnswerContent.text = firstAnswer?.content

            Glide.with(itemView.context).load(firstAnswer?.author?.faceUrl)
                    .placeholder(com.velrono.data.R.mipmap.default_ic_avatar)
                    .error(com.velrono.data.R.mipmap.default_ic_avatar)
                    .into(binding.ivRespondentAvatar)
            bindAnswerTime(binding.tvAnswerTime, firstAnswer)
            VipStatusHelper.showVipStatus(binding.ivVipStatus, firstAnswer?.author?.vipStatus ?: 0)
        }

        itemView.setOnClickListener {
            // A question with no id opens the detail screen with 0L.
            QuestionAnswerDetailActivity.start(mContext, model?.data?.id ?: 0L, "")
        }
    }

    private fun bindAnswerTime(tvTime: TextView, answer: AnswerInfo?) {
        val sb = StringBuffer()
        // Prefers updateDate, then createDate, and falls back to the current time when both are
        // null.
        var date = answer?.updateDate ?: answer?.createDate ?: System.currentTimeMillis()
        try {
            // If formatting throws, the raw millisecond value is shown instead, still followed by
            // the fixed suffix.
            sb.append(TimeFormatUtils.formatTime(date))
        } catch (e: Exception) {
            sb.append(date)
        }
        sb.append("·回答了问题")
        tvTime.text = sb.toString()
    }
}
