/*
 * List row that wraps one question; setDataWithAnswerDelHtmlTag prepares the first answer's text
 * for display before storing the question, and the row's view type is its layout resource id.
 */
package com.lorlanex.android.apps.ui.questionandanswer.model

import com.lorlanex.android.apps.R
import app.http.state.ListItem
import app.html.util.HtmlUtils2

class QuestionAndAnswerModel : ListItem {

    var data: QuestionAndAnswerInfo? = null
    var fromSearch: Boolean = false
    var searchKeyWork: String? = null
    var isLastItem = false

    /**
     * Changes the passed object in place: only answers[0] is rewritten, to its HTML-stripped text,
     * cut to 100 characters when isNeedShort is set. For example, 250 characters become the first
     * 100 and 40 stay 40. Null data is still stored.
     */
    fun setDataWithAnswerDelHtmlTag(data: QuestionAndAnswerInfo?, isNeedShort: Boolean = true) {
       data?.let {
           if (!it.answers.isNullOrEmpty()) {
               var strippedContent = HtmlUtils2.stripHtml(it.answers?.get(0)?.content)
               if (isNeedShort) {
                   if (null != strippedContent && strippedContent.isNotEmpty()) {
                       strippedContent = strippedContent.substring(0, if (strippedContent.length > 100) 100 else strippedContent.length)
                       it.answers?.get(0)?.content = strippedContent
                   } else {
                       it.answers?.get(0)?.content = strippedContent
                   }
               } else {
                   it.answers?.get(0)?.content = strippedContent
               }
           }
       }
        this.data = data
    }

    override fun type(): Int {
        return ITEM_TYPE
    }

    companion object {
        const val ITEM_TYPE = R.layout.item_question_and_answer
    }
}
