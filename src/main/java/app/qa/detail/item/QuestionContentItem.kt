/*
 * List entry for the question block; type() returns the layout ID for which QaDetailAdapter
 * creates a ResourceQuestionHolder.
 */
package app.qa.detail.item

import android.view.View
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerInfo
import app.http.state.ListItem
import app.qa.detail.ResourceQuestionHolder

class QuestionContentItem : ListItem {

    companion object {
        const val LAYOUT_TYPE = R.layout.resource_activity_question_content
    }

    override fun type(): Int {
        return LAYOUT_TYPE
    }

    var info: QuestionAndAnswerInfo? = null

    var clickListener: View.OnClickListener? = null

    /**
     * Typed with the listener interface nested in ResourceQuestionHolder; null until assigned.
     */
    var callback: ResourceQuestionHolder.QuestionActionListener? = null
}
