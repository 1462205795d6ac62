/*
 * Models the admin API reply for a user's published answers: a nullable page of
 * QuestionAndAnswerInfo records plus a total count.
 */
package com.lorlanex.android.apps.api.response

import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerInfo

class UserPublishedAnswerResponse(data: RecordsBean? = null) : AdminApiBaseRes() {

    data class RecordsBean(
        val records: List<QuestionAndAnswerInfo>? = null,
        var total: Long? = null
    )

    var data: RecordsBean? = data
}
