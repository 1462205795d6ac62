/*
 * Plain holder for one answer: its author, content, timestamps, status flags and the id of its
 * question.
 */
package com.lorlanex.android.apps.ui.questionandanswer.model

import com.lorlanex.android.apps.ui.author.model.AuthorInfo

class AnswerInfo {

    var author: AuthorInfo? = null
    var content: String? = null
    var createDate: Long = 0
    var id: Long = 0
    var isHighQuality: Int = 0
    var publishStatus: Int = 0
    var publishTime: Long = 0
    var questionId: Int = 0
    var updateDate: Long = 0
}
