/*
 * Binds the answer-count header and a sort control. Tapping the control opens an AnswerActionPopup
 * whose two choices are forwarded to sortListener and relabel the control. A new popup and
 * listener are created on each tap.
 */
package qa.adapter

import android.app.Activity
import android.content.Context
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerSortModel
import com.lorlanex.android.platform.utils.DisplayUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import app.questionanswer.popup.AnswerActionPopup
import app.ui.binding.ItemQaSortBinding
import app.edu.core.base.adapter.BaseViewHolder

class QaSortViewHolder(
    val activity: Activity?,
    val binding: ItemQaSortBinding,
    val sortListener: AnswerActionPopup.ActionListener?
) : BaseViewHolder<QuestionAndAnswerSortModel>(
    binding.root
) {
    override fun onBindViewHolder(context: Context?, model: QuestionAndAnswerSortModel, position: Int) {
        super.onBindViewHolder(context, model, position)
        binding.apply {
            answerCount.text = "${model.total}个回答"
            answerSort.setOnClickListener { view ->
                val popup = AnswerActionPopup(context)
                popup.listener = object : AnswerActionPopup.ActionListener {
                    override fun onFirstClick() {
                        sortListener?.onFirstClick()
                        // Binding never sets this label, so a recycled row keeps the last chosen
                        // text.
                        answerSort.text = "默认排序"
                    }

                    override fun onSecondClick() {
                        sortListener?.onSecondClick()
                        answerSort.text = "最新"
                    }
                }
                // The negative x offset, 27dp converted to pixels for the current screen, moves
                // the dropdown left of the control's left edge.
                popup.showAsDropDown(
                    answerSort, -DisplayUtils.dip2px(
                        itemView.context,
                        27f
                    ), 0
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
