package com.lorlanex.android.apps.api.response

import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerInfo

/**
 * One question with its answers (question/find-detail); data is null when the server sends none.
 */
class QuestionInfoResponse(
    var data: QuestionAndAnswerInfo? = null
) : AdminApiBaseRes()
