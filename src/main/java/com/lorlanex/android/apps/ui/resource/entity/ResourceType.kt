package com.lorlanex.android.apps.ui.resource.entity

object ResourceType {
    const val COMMON = 1 // 通用信息流item
    const val VIDEO: Int = 2 // 视频
    const val MATERIAL: Int = 3 // 资料
    const val QUESTION: Int = 5 // 问答item
    const val QUESTION_ANSWER: Int = 6 // 问答回答item
    const val COMMENT = 7 // 评论列表item
}
