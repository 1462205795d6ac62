/*
 * List row that carries a question's title and description; its view type is the id of its layout
 * resource.
 */
package com.lorlanex.android.apps.ui.questionandanswer.model

import com.lorlanex.android.apps.R
import app.http.state.ListItem

class QuestionAndAnswerDescModel(val questionTitle: String?, val questionDesc: String?) : ListItem {

    override fun type(): Int {
        return ITEM_TYPE
    }

    companion object {
        const val ITEM_TYPE = R.layout.item_all_question_and_answer_desc
    }

}
