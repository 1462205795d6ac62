/*
 * Response body carrying a nullable list of related question-and-answer entries, on top of the
 * shared base response fields.
 */
package com.lorlanex.android.apps.api.response

import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerInfo

data class FindRelatedQuestionResponse(
    var data: List<QuestionAndAnswerInfo>? = null,
) : AdminApiBaseRes() {

    data class RecordsBean(
        val records:List<QuestionAndAnswerInfo>? = null,
        var total: Long? = null,
    )

}
