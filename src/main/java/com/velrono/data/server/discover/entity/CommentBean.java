/*
 * Holds one reply in a comment thread as Gson decodes it, with each field bound to its camelCase
 * JSON key. Flags arrive as int codes, and helper methods turn them into booleans by comparing
 * with 1. The exception is authorType, which is boxed so that a missing value stays null and
 * isOfficial can tell an absent value from zero. It is a plain bean, neither Parcelable nor
 * Serializable.
 */
package com.velrono.data.server.discover.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @describe : 评论详情回复的回复
 */
public class CommentBean {

    /**
     * "id": 0,
     * "articleId": 0,
     * "uid": 0,
     * "pid": 0,
     * "content": "string",
     * "createTime": 0,
     * "userName": "string",
     * "avatar": "string",
     * "pointsNum": 0,
     * "isPoint": 0,//是否点赞，0未点赞，1已点赞
     * "title": "string",
     * "isAuthor": 0
     */
    @SerializedName("id")
    public long id;
    @SerializedName("articleId")
    public long articleId;
    @SerializedName("uid")
    public long uid;
    @SerializedName("content")
    public String content;
    /**
     * createDate holds a text form and createTime a numeric one. They come from separate keys, and
     * neither is derived from the other here.
     */
    @SerializedName("createDate")
    public String createDate;
    @SerializedName("createTime")
    public long createTime;
    @SerializedName("userName")
    public String userName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("pointsNum")
    public int pointsNum;
    @SerializedName("isPoint")
    public int isPoint; //是否点赞，0未点赞，1已点赞
    @SerializedName("title")
    public String title;
    /**
     * Boxed as an Integer so an absent key stays null instead of defaulting to 0, which isOfficial
     * would read as official.
     */
    @SerializedName("authorType")
    public Integer authorType;
    @SerializedName("secondCommentCount")
    public int secondCommentCount;
    @SerializedName("isAuthor")
    public int isAuthor;
    @SerializedName("isV")
    public int isV; //是否v认证，1是v认证


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getPointsNum() {
        return pointsNum;
    }

    public void setPointsNum(int pointsNum) {
        this.pointsNum = pointsNum;
    }

    public int getIsPoint() {
        return isPoint;
    }

    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAuthorType() {
        // Turns null into -1, so a missing type never collides with the 0 that isOfficial treats
        // as official. For example, null gives -1 and 0 gives 0.
        return authorType == null ? -1 : authorType;
    }

    public int getSecondCommentCount() {
        return secondCommentCount;
    }

    public void setSecondCommentCount(int secondCommentCount) {
        this.secondCommentCount = secondCommentCount;
    }

    public void setAuthorType(int authorType) {
        this.authorType = authorType;
    }

    /**
     * 是否官方，根据 [authorType]，为 0 时是官方，为空时不是
     */
    public boolean isOfficial() {
        // The null check comes first because unboxing a null Integer would throw. After that only
        // the value 0 counts, so 1 or null both give false.
        return authorType != null && authorType == 0;
    }

    /**
     * 是否作者，根据 [isAuthor]，0：不是评论作者，1：是评论作者
     */
    public boolean isAuthor() {
        // Exactly 1 gives true; 0, a missing key or any other code gives false.
        return isAuthor == 1;
    }


    /**
     * 是否v认证，根据 [isV]，1是v认证
     */
    public boolean isV() {
        return isV == 1;
    }

    /**
     * 该评论是否被点赞
     */
    public boolean isLikeComment() {
        // Reads isPoint, the like flag. pointsNum is a separate count and is not touched here.
        return isPoint == 1;
    }
}
