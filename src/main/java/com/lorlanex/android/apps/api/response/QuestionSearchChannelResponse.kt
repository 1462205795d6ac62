package com.lorlanex.android.apps.api.response

import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerInfo

/**
 * One page of a channel's questions (question/search-channel).
 */
class QuestionSearchChannelResponse(
    var data: Data? = null
) : AdminApiBaseRes() {

    /**
     * current is the 1-based page index, total the count over all pages.
     */
    data class Data(
        val current: Int? = 0,
        val pages: Int? = 0,
        val records: List<QuestionAndAnswerInfo>? = null,
        val size: Int? = 0,
        val total: Int? = 0
    )
}
