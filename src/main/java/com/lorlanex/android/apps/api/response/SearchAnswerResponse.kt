package com.lorlanex.android.apps.api.response

import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerInfo

/**
 * One page of a question's answers (answer/search-question): each record is the question carrying
 * a single answer, and total counts every answer.
 */
class SearchAnswerResponse(
    var data: Data? = null
) : AdminApiBaseRes() {

    data class Data(
        val records: List<QuestionAndAnswerInfo>? = null,
        val total: Long? = null
    )
}
