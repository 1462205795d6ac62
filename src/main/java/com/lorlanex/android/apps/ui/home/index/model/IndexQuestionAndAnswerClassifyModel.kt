/*
 * List row for question-and-answer channels whose view type is its layout id; channels stay null
 * until assigned, and isNeedRender starts true.
 */
package com.lorlanex.android.apps.ui.home.index.model

import app.http.state.ListItem
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.api.response.IndexMaterialClassifyRes

class IndexQuestionAndAnswerClassifyModel : ListItem {

    override fun type(): Int {
        return ITEM_TYPE
    }

    var channels: List<IndexMaterialClassifyRes.Channel>? = null

    var isNeedRender: Boolean = true

    companion object {
        const val ITEM_TYPE = R.layout.item_index_question_and_answer_classify
    }

}
