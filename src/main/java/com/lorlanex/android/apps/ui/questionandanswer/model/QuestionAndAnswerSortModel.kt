/*
 * Sort-bar list row carrying the answer total; its view type is its layout resource id.
 */
package com.lorlanex.android.apps.ui.questionandanswer.model

import com.lorlanex.android.apps.R
import app.http.state.ListItem

class QuestionAndAnswerSortModel(val total: Long = 0) : ListItem {

    override fun type(): Int {
        return ITEM_TYPE
    }

    companion object {
        const val ITEM_TYPE = R.layout.item_all_question_and_answer_sort
    }
}
