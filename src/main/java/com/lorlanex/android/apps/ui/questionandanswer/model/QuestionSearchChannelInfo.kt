/*
 * Response wrapper holding a nullable list of question records.
 */
package com.lorlanex.android.apps.ui.questionandanswer.model

data class QuestionSearchChannelInfo(
    val records: List<QuestionAndAnswerInfo>? = null,
)
