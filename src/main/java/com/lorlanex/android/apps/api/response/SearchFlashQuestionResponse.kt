/*
 * Wraps a question search result: the matching question-and-answer records plus an optional total
 * count.
 */
package com.lorlanex.android.apps.api.response

import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerInfo

data class SearchFlashQuestionResponse(
    var data: RecordsBean? = null
) : AdminApiBaseRes() {

    /**
     * Both fields may be null, so callers must handle a missing list or count.
     */
    data class RecordsBean(
        val records: List<QuestionAndAnswerInfo>? = null,
        var total: Long? = null
    )
}
