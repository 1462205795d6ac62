package com.lorlanex.android.apps.ui.resource.comment.entity

import com.lorlanex.android.apps.api.response.ErrorCommonInfo
import com.lorlanex.android.apps.ui.author.model.AuthorInfo

class ResourceComment : ErrorCommonInfo() {
    var id: Long = 0 //评论id
    var articleId = 0 //资讯id
    var content: String? = null //评论内容
    var userAccount: AuthorInfo? = null //用户信息
    var publishDate: String? = null //发布时间
    var childCommentList: List<ResourceComment>? = null // 子评论消息列表
    var agreeStatus //0:未点赞1:已点赞
            = false
    var agreeCount = 0 //点赞数

    // 父级信息
    var publishUid //发布人用户id
            = 0
    var commentId //回复的评论消息id
            : Long = 0
    var replyUid //回复的用户id
            = 0
    var replyContent //回复的评论消息的内容
            : String? = null
    var commentReplyId //本条评论消息id
            : Long = 0
    var status //0:推荐 1:不推荐 2:屏蔽
            = 0
    var replyCount = 0 //回复数
}
