/*
 * Declares the Retrofit HTTP endpoints the app calls on the site service. They cover interest
 * categories, banners, flash and related content, message lists and read state, collections,
 * follows, comments, reactions and usage stats, study materials, search and author profiles. Each
 * method returns an Observable, so the Retrofit instance built from this interface needs an RxJava
 * 3 call adapter, and a request only goes out once its Observable is subscribed. The methods share
 * no state and need no call order. Many calls default siteId to 1, and the form methods rely on
 * Retrofit dropping null fields and repeating a key for each list or array element.
 */
package com.lorlanex.android.apps.api

import com.lorlanex.android.apps.api.response.AdminApiBaseRes
import com.lorlanex.android.apps.api.response.ArticleInfoResponse
import com.lorlanex.android.apps.api.response.AuthorDetailResponse
import com.lorlanex.android.apps.api.response.AuthorSumDataResponse
import com.lorlanex.android.apps.api.response.BannersRes
import com.lorlanex.android.apps.api.response.CollectQuestionResponse
import com.lorlanex.android.apps.api.response.CollectResourceResponse
import com.lorlanex.android.apps.api.response.CommentListResponse
import com.lorlanex.android.apps.api.response.CommentResourceResponse
import com.lorlanex.android.apps.api.response.FansListResponse
import com.lorlanex.android.apps.api.response.FindFlashRes
import com.lorlanex.android.apps.api.response.FindRelatedQuestionResponse
import com.lorlanex.android.apps.api.response.FollowListResponse
import com.lorlanex.android.apps.api.response.HotArticleRes
import com.lorlanex.android.apps.api.response.IndexMaterialClassifyRes
import com.lorlanex.android.apps.api.response.IndexMaterialLabelRes
import com.lorlanex.android.apps.api.response.IndexMaterialListRes
import com.lorlanex.android.apps.api.response.IndexSecondCategoryRes
import com.lorlanex.android.apps.api.response.InterestCategoryResponse
import com.lorlanex.android.apps.api.response.MarkAllReadResponse
import com.lorlanex.android.apps.api.response.QuestionInfoResponse
import com.lorlanex.android.apps.api.response.QuestionSearchChannelResponse
import com.lorlanex.android.apps.api.response.RelationAppResponse
import com.lorlanex.android.apps.api.response.RelationArticleListResponse
import com.lorlanex.android.apps.api.response.SearchAllUnreadResponse
import com.lorlanex.android.apps.api.response.SearchAnswerResponse
import com.lorlanex.android.apps.api.response.SearchArticleResponse
import com.lorlanex.android.apps.api.response.SearchSelvoDorResponse
import com.lorlanex.android.apps.api.response.SearchFlashQuestionResponse
import com.lorlanex.android.apps.api.response.SearchInteractiveMsgResponse
import com.lorlanex.android.apps.api.response.SearchSystemMsgResponse
import com.lorlanex.android.apps.api.response.TestRes
import com.lorlanex.android.apps.api.response.UpdateUserResponse
import com.lorlanex.android.apps.api.response.UserFollowResponse
import com.lorlanex.android.apps.api.response.UserPublishedAnswerResponse
import com.lorlanex.android.apps.api.response.UserPublishedArticleResponse
import com.lorlanex.android.apps.ui.interestexam.entity.BooleanResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths without a leading slash resolve against the base URL's path, so the base URL must end in a
 * slash for that path to be kept. A path that starts with a slash, as in getData, replaces the
 * base URL's path and keeps only its host.
 */
interface IServerApi {

    /**
     * Sends GET /get?param=<value>, so param = 5 gives host/get?param=5 whatever path the base URL
     * carries. It is the only endpoint here outside cms-siteapp.
     */
    @GET("/get")
    fun getData(@Query("param") param: Int): Observable<TestRes>

    /**
     * This and getUserIntentCategoryList both take only siteId and both parse into
     * InterestCategoryResponse. That one model has to fit both the full list here and the result
     * of the next endpoint. siteId has no default here, unlike the many calls below that default
     * it to 1.
     */
    @GET("cms-siteapp/app/v1/SiteCategory/category-list")
    fun getAllCategoryList(
        @Query("siteId") siteId: Int
    ): Observable<InterestCategoryResponse>

    /**
     * Same query shape and response type as getAllCategoryList; only the path differs.
     */
    @GET("cms-siteapp/app/v1/SiteCategory/get-user-category")
    fun getUserIntentCategoryList(
        @Query("siteId") siteId: Int
    ): Observable<InterestCategoryResponse>

    /**
     * categoryIds is a single String field, not a list, so the caller must pack all ids into one
     * value before calling. Retrofit URL-encodes that value as a whole and sends it under one
     * categoryIds key, unlike the List and Array parameters below, which repeat the key for each
     * element.
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/SiteCategory/update-user-category")
    fun saveUserIntentCategoryList(
        @Field("siteId") siteId: Int,
        @Field("categoryIds") categoryIds: String
    ): Observable<BooleanResponse>

    /**
     * Every parameter has a default, so bannersList() with no arguments sends
     * ?locationId=1&clientType=5&siteId=1&count=6. The parameters are non-null Int, so none of
     * them can be left out of the query, and overriding one, such as count = 3, changes only that
     * pair.
     */
    @GET("cms-siteapp/app/v1/banners/list")
    fun bannersList(
        @Query("locationId")locationId: Int = 1 ,
        @Query("clientType")clientType: Int = 5 ,
        @Query("siteId")siteId: Int = 1 ,
        @Query("count")count: Int = 6 ,
    ): Observable<BannersRes>

    /**
     * count has no default and must always be given. When intentExamIds is set, it is sent as one
     * field per element, so listOf(3, 7) adds intentExamIds=3&intentExamIds=7. If intentExamIds
     * and recentDays stay null, both are omitted and the body holds only articleType, count and
     * siteId.
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/article/find-flash")
    fun findFlash(
        @Field("articleType") articleType: Int = 0,
        @Field("count") count: Int,
        @Field("intentExamIds") intentExamIds: List<Int>? = null,
        @Field("recentDays") recentDays: Int? = null,
        @Field("siteId") siteId: Int = 1
    ): Observable<FindFlashRes>

    /**
     * count and every filter may be null, and each null is left out of the body, so
     * findRelatedQuestion(null) posts only siteId=1. Array and List parameters expand the same
     * way: existIds = arrayOf(10L, 11L) yields existIds=10&existIds=11.
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/question/find-related")
    fun findRelatedQuestion(
        @Field("count") count: Int?,
        @Field("existIds") existIds: Array<Long>? = null,
        @Field("isAsc") isAsc: Int? = null,
        @Field("orderByList") orderByList: Array<Int>? = null,
        @Field("relatedChannelIds") relatedChannelIds: List<Int>? = null,
        @Field("relatedExamIds") relatedExamIds: Array<Int>? = null,
        @Field("siteId") siteId: Int = 1
    ): Observable<FindRelatedQuestionResponse>

    /**
     * This shares its parameter list with searchSelvoDor and searchSystemMsg and differs only in
     * path. Keep the three in step. orderByList defaults to arrayOf(1), which sends orderByList=1.
     * Passing null explicitly drops the key rather than falling back to that default.
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/message/search-useraction")
    fun searchInteractiveMsg(
        @Field("isAsc") isAsc: Int? = null,
        @Field("orderByList") orderByList: Array<Int>? = arrayOf(1),
        @Field("pageIndex") pageIndex: Int,
        @Field("pageSize") pageSize: Int = 20,
        @Field("terminalType") terminalType: Int = 1,
        @Field("siteId") siteId: Int = 1,
        @Field("schId") schId: Int = 94
    ): Observable<SearchInteractiveMsgResponse>

    /**
     * Takes the same parameters and defaults as searchInteractiveMsg; only the path and the
     * SearchSelvoDorResponse type differ. A call with just pageIndex = 2 posts
     * orderByList=1&pageIndex=2&pageSize=20&terminalType=1&siteId=1&schId=94. isAsc is missing
     * from that body because it defaults to null.
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/message/search-focus") //被关注
    fun searchSelvoDor(
        @Field("isAsc") isAsc: Int? = null,
        @Field("orderByList") orderByList: Array<Int>? = arrayOf(1),
        @Field("pageIndex") pageIndex: Int,
        @Field("pageSize") pageSize: Int = 20,
        @Field("terminalType") terminalType: Int = 1,
        @Field("siteId") siteId: Int = 1,
        @Field("schId") schId: Int = 94
    ): Observable<SearchSelvoDorResponse>

    /**
     * Posts to the system-message path and parses SearchSystemMsgResponse. schId defaults to 94
     * here, in the other two message searches and in findUserDetail. These are separate literals,
     * so changing one leaves the others as they are.
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/message/search-system")
    fun searchSystemMsg(
        @Field("isAsc") isAsc: Int? = null,
        @Field("orderByList") orderByList: Array<Int>? = arrayOf(1),
        @Field("pageIndex") pageIndex: Int,
        @Field("pageSize") pageSize: Int = 20,
        @Field("terminalType") terminalType: Int = 1,
        @Field("siteId") siteId: Int = 1,
        @Field("schId") schId: Int = 94
    ): Observable<SearchSystemMsgResponse>

    /**
     * msgTypeList defaults to 1, 2 and 3, which are sent as
     * msgTypeList=1&msgTypeList=2&msgTypeList=3. Because the parameter is nullable, passing null
     * drops the key, as an empty array would, leaving only terminalType=1&siteId=1 in the body.
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/message/search-all-unread")
    fun searchAllUnread(
        @Field("msgTypeList") msgTypeList: Array<Int>? = arrayOf(1, 2, 3),
        @Field("terminalType") terminalType: Int = 1,
        @Field("siteId") siteId: Int = 1
    ): Observable<SearchAllUnreadResponse>

    /**
     * Uses the same default type list as searchAllUnread, but as a non-null Array, so null cannot
     * be passed. An empty array still posts no msgTypeList pair, which leaves only terminalType
     * and siteId in the body.
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/message/mark-all-read")
    fun markAllRead(
        @Field("msgTypeList") msgTypeList: Array<Int> = arrayOf(1, 2, 3),
        @Field("terminalType") terminalType: Int = 1,
        @Field("siteId") siteId: Int = 1
    ): Observable<MarkAllReadResponse>

    /**
     * Marks one message, named by msgId and msgType, both required with no defaults. It parses
     * into MarkAllReadResponse, the same type markAllRead uses, so any change to that model
     * affects both calls.
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/message/mark-read")
    fun markSingleRead(
        @Field("msgId") msgId: Long,
        @Field("msgType") msgType: Int,
        @Field("terminalType") terminalType: Int = 1,
        @Field("siteId") siteId: Int = 1
    ): Observable<MarkAllReadResponse>

    /**
     * Every parameter is required here, including pageSize and siteId, whereas
     * getUserCollectQuestionList below defaults them to 20 and 1. objType is sent with each
     * request, while the question list takes no objType at all.
     */
    @GET("cms-siteapp/app/v1/action/user-article-collect-list")
    fun getUserCollectArticleList(
        @Query("objType") objType: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("siteId") siteId: Int
    ): Observable<CollectResourceResponse>

    /**
     * Only pageIndex must be supplied, so getUserCollectQuestionList(1) requests
     * pageIndex=1&pageSize=20&siteId=1.
     */
    @GET("cms-siteapp/app/v1/action/user-question-collect-list")
    fun getUserCollectQuestionList(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("siteId") siteId: Int = 1
    ): Observable<CollectQuestionResponse>


    /**
     * followList and fansList take identical parameters and defaults and differ only in the last
     * path segment and the response type. Called with only objUid = 42, this requests
     * ?objUid=42&pageIndex=1&pageSize=20&siteId=1, so by default the first page is index 1.
     */
    @GET("cms-siteapp/app/v1/user-fans/list/follow")
    fun followList(
        @Query("objUid") objUid: Long,
        @Query("pageIndex") pageIndex: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
        @Query("siteId") siteId: Int = 1
    ): Observable<FollowListResponse>

    /**
     * objUid is a Long with no default and is always sent. The defaults mirror followList, so both
     * lists page in steps of 20 from index 1 unless the caller overrides them.
     */
    @GET("cms-siteapp/app/v1/user-fans/list/fans")
    fun fansList(
        @Query("objUid") objUid: Long,
        @Query("pageIndex") pageIndex: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
        @Query("siteId") siteId: Int = 1
    ): Observable<FansListResponse>

    //应用关联列表
    @GET("cms-siteapp/app/v1/site-info/account-related-list")
    fun getRelationAppList(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("siteId") siteId: Int = 1
    ): Observable<RelationAppResponse>

    //获取相似文章列表
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/article/find-related-recommend")
    fun getRelationArticleList(
        @Field("count") count: Int?,
        @Field("existIds") existIds: Array<Long>?,
        @Field("isAsc") isAsc: Int?,
        @Field("orderByList") orderByList: Array<Int>?,
        @Field("relatedChannelIds") relatedChannelIds: List<Int>?,
        @Field("relatedExamIds") relatedExamIds: Array<Int>?,
        @Field("intentExamIds") intentExamIds: List<Int>? = null,
        @Field("siteId") siteId: Int?,
        @Field("type") type: Int?
    ): Observable<RelationArticleListResponse>

    //获取文章(资源)评论列表
    @GET("cms-siteapp/app/v1/comments/parent-list")
    fun getResourceCommentList(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("siteId") siteId: Int = 1,
        @Query("articleId") articleId: Long,
        @Query("objType") objType: Int
    ): Observable<CommentListResponse>

    //资源点赞
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/action/user-agree")
    fun likeResource(
        @Field("agreeStatus") agreeStatus: Int,
        @Field("objId") objId: Long,
        @Field("objType") objType: Int,
        @Field("siteId") siteId: Int
    ): Observable<AdminApiBaseRes>

    //资源查看
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/action/user-look")
    fun statReadResource(
        @Field("objId") objId: Long,
        @Field("objType") objType: Int,
        @Field("siteId") siteId: Int
    ): Observable<AdminApiBaseRes>

    /**
     * 资源收藏
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/action/user-collect")
    fun collectResource(
        @Field("collectStatus") collectStatus: Int,
        @Field("objId") objId: Long,
        @Field("objType") objType: Int,
        @Field("siteId") siteId: Int
    ): Observable<AdminApiBaseRes>

    /**
     * 资源分享
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/action/user-forward")
    fun statShareResource(
        @Field("objId") objId: Long,
        @Field("objType") objType: Int,
        @Field("siteId") siteId: Int
    ): Observable<AdminApiBaseRes>

    /**
     * 获取文章详情信息
     */
    @GET("cms-siteapp/app/v1/article/find-detail")
    fun getArticleDetailInfo(
        @Query("id") id:Long,
        @Query("siteId") siteId: Int = 1,
    ): Observable<ArticleInfoResponse>

    /**
     * 获取文章子评论列表
     */
    @GET("cms-siteapp/app/v1/comments/child-list")
    fun getCommentChildCommentList(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("siteId") siteId: Int = 1,
        @Query("commentId") commentId: Long
    ): Observable<CommentListResponse>

    /**
     * 评论资源
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/comments/add-comment")
    fun commentResource(
        @Field("articleId") articleId: Long,
        @Field("objType") objType: Int,
        @Field("content") content: String,
        @Field("siteId") siteId: Int = 1
    ): Observable<CommentResourceResponse>

    /**
     * 回复评论
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/comments/reply-comment")
    fun replayComment(
        @Field("commentReplyId") commentReplyId: Long,
        @Field("content") content: String,
        @Field("siteId") siteId: Int = 1
    ): Observable<CommentResourceResponse>

    /**
     * 获取问题详情信息
     */
    @GET("cms-siteapp/app/v1/question/find-detail")
    fun getQuestionDetailInfo(
        @Query("id") id:Long,
        @Query("siteId") siteId: Int = 1,
    ): Observable<QuestionInfoResponse>

    /**
     * 问题回答列表查询
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/answer/search-question")
    fun searchAnswer(
        @Field("questionId") questionId: Long?,
        @Field("pageIndex") pageIndex: Int = 1,
        @Field("pageSize") pageSize: Int = 20,
        @Field("isAsc") isAsc: Int? = null,
        @Field("orderByList") orderByList: Array<Int>? = null,
        @Field("siteId") siteId: Int = 1
    ): Observable<SearchAnswerResponse>

    /**
     * 获取考试下的资料分类列表
     */
    @GET("cms-siteapp/app/v1/channels/list")
    fun searchMaterialClassify(
        @Query("siteId") siteId: Int = 1,
        @Query("moduleId") moduleId: Int = 60,
        @Query("clientType") clientType: Int = 5,
        @Query("parentId") parentId: Int? = null,
        @Query("count") count: Int? = null
    ): Observable<IndexMaterialClassifyRes>

    /**
     * 获取考试下的资料分类列表 V2
     */
    @GET("cms-siteapp/app/v1/channels/list-material")
    fun searchMaterialClassifyV2(
        @Query("siteId") siteId: Int = 1,
        @Query("clientType") clientType: Int = 5,
        @Query("parentId") parentId: Int? = null,
        @Query("count") count: Int? = null,
        @Query("backTypes") backTypes: Array<String>? = arrayOf("PDF", "png", "jpg")
    ): Observable<IndexMaterialClassifyRes>

    /**
     * 获取分类下的二级分类列表
     */
    @GET("cms-siteapp/app/v1/channels/relate-user/list")
    fun getSecondCategoryList(
        @Query("moduleId") moduleId: Int,
        @Query("siteId") siteId: Int,
        @Query("clientType") clientType: Int = 5,
    ): Observable<IndexSecondCategoryRes>

    /**
     * 二级分类列表更新
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/channels/relate-user/update")
    fun updateSecondCategoryList(
        @Field("channelIds") channelIds: String,
        @Field("siteId") siteId: Int = 1,
    ):Observable<Any>

    /**
     * 资源下载统计
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/action/user-download")
    fun statDownloadResource(
        @Field("objId") objId: Int,
        @Field("objType") objType: Int,
        @Field("siteId") siteId: Int
    ): Observable<AdminApiBaseRes>

    /**
     * 获取题库相关资料推荐列表
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/material/search")
    fun searchMaterial(
        @Field("backTypes") backTypes: Array<String>? = arrayOf("PDF", "png", "jpg"),
        @Field("channelIds") channelIds: Array<Int>?,
        @Field("intentExamIds") intentExamIds: List<Int>? = null,
        @Field("pageIndex") pageIndex: Int,
        @Field("labelIds") labelIds: Array<Int>? = null,
        @Field("pageSize") pageSize: Int = 20,
        @Field("siteId") siteId: Int = 1
    ): Observable<IndexMaterialListRes>

    /**
     * 获取资料标签列表
     */
    @GET("cms-siteapp/app/v1/material/labels/list")
    fun searchMaterialLabels(
        @Query("siteId") siteId: Int,
        @Query("subChannelId") subChannelId: Int = 105,
        @Query("backTypes") backTypes: Array<String>? = arrayOf("PDF", "png", "jpg")
    ): Observable<IndexMaterialLabelRes>

    /**
     * 获取资料标签列表 V2
     */
    @GET("cms-siteapp/app/v1/material/labels/list-material")
    fun searchMaterialLabelsV2(
        @Query("siteId") siteId: Int,
        @Query("subChannelId") subChannelId: Int = 105
    ): Observable<IndexMaterialLabelRes>


    /**
     * 获取频道下面的问题列表
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/question/search-channel")
    fun searchQuestion(
        @Field("channelId") channelId: Int? = null,
        @Field("intentExamIds") intentExamIds: List<Int>? = null,
        @Field("isAsc") isAsc: Int? = null,
        @Field("orderByList") orderByList: String? = null,
        @Field("pageIndex") pageIndex: Int = 1,
        @Field("pageSize") pageSize: Int = 20,
        @Field("siteId") siteId: Int = 1
    ): Observable<QuestionSearchChannelResponse>

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/action/user-follow")
    fun userFollow(
        @Field("actionType") actionType: Int = 1,
        @Field("objUid") objUid: Long,
        @Field("siteId") siteId: Int = 1
    ): Observable<UserFollowResponse>


    //通用搜索接口

    /**
     * 热门推荐（资源）
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/search/search-article-recommend")
    fun searchArticle(
        @Field("intentExamIds") intentExamIds: List<Int>? = null,
        @Field("isAsc") isAsc: Int?,
        @Field("orderByList") orderByList: String?,
        @Field("siteId") siteId: Int,
        @Field("pageIndex") pageIndex: Int,
        @Field("pageSize") pageSize: Int = 20,
        @Field("searchCondition") searchCondition: List<Int>?,
        @Field("searchMode") searchMode: Int,
        @Field("searchResType") searchResType: List<Int>?,
        @Field("searchText") searchText: String,
        @Field("backTypes") backTypes: List<String>?
    ): Observable<SearchArticleResponse>

    /**
     * 资源文本搜索
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/search/resource-text")
    fun searchResource(
        @Field("intentExamIds") intentExamIds: String? = null,
        @Field("isAsc") isAsc: Int? = null,
        @Field("orderByList") orderByList: String? = null,
        @Field("siteId") siteId: Int = 1,
        @Field("pageIndex") pageIndex: Int = 1,
        @Field("pageSize") pageSize: Int = 20,
        @Field("searchCondition") searchCondition: List<Int>? = null,
        @Field("searchMode") searchMode: Int = 0,
        @Field("searchResType") searchResType: List<Int>? = listOf(0),
        @Field("searchText") searchText: String,
        @Field("backTypes") backTypes: List<String>? = null
    ): Observable<SearchArticleResponse>

    //搜索更多的推荐
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/article/search-channel-recommend")
    fun searchChannelRecommend(
        @Field("channelId") channelId: Int = -1,
        @Field("existArtIds") existArtIds: List<Int>? = null,
        @Field("intentExamIds") intentExamIds: List<Int>? = null,
        @Field("pageIndex") pageIndex: Int,
        @Field("pageSize") pageSize: Int = 20,
        @Field("siteId") siteId: Int = 1,
    ): Observable<HotArticleRes>

    /**
     * Every parameter except pageIndex has a default, so searchChannelHot(pageIndex = 2) posts
     * channelId=-1&articleType=1&recentDays=30&pageIndex=2&pageSize=20&siteId=1&clientType=5, in
     * parameter order. articleType and recentDays are nullable, and passing null removes that pair
     * rather than restoring the default. Unlike searchChannelRecommend, this call adds clientType
     * and has no existArtIds.
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/article/search-channel-hot")
    fun searchChannelHot(
        @Field("channelId") channelId: Int = -1,
        @Field("intentExamIds") intentExamIds: List<Int>? = null,
        @Field("articleType") articleType: Int? = 1,
        @Field("recentDays") recentDays: Int? = 30,

        @Field("pageIndex") pageIndex: Int,
        @Field("pageSize") pageSize: Int = 20,
        @Field("siteId") siteId: Int = 1,
        @Field("clientType") clientType: Int = 5,
    ): Observable<HotArticleRes>

    //搜索热点题目
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/question/search-flash")
    fun searchFlashQuestion(
        @Field("existIds") existIds: Array<Int>? = null,
        @Field("isAsc") isAsc: Int? = null,
        @Field("orderByList") orderByList: Array<Int>? = arrayOf(4, 3, 2),
        @Field("pageIndex") pageIndex: Int = 1,
        @Field("pageSize") pageSize: Int = 20,
        @Field("recentDays") recentDays: Int? = null,
        @Field("relatedChannelIds") relatedChannelIds: Array<Int>? = null,
        @Field("relatedExamIds") relatedExamIds: List<Int>? = null,
        @Field("siteId") siteId: Int = 1
    ): Observable<SearchFlashQuestionResponse>

    /**
     * 获取用户发布的文章列表
     */
    @GET("cms-siteapp/app/v1/article/find-published-by-user")
    fun userPublishedArticle(
        @Query("uid") uid: Long,
        @Query("pageIndex") pageIndex: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
        @Query("siteId") siteId: Int = 1,
    ): Observable<UserPublishedArticleResponse>

    /**
     * 获取用户发布的回答列表
     */
    @GET("cms-siteapp/app/v1/answer/find-by-user")
    fun userPublishedAnswer(
        @Query("ownerId") uid: Long,
        @Query("pageIndex") pageIndex: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
        @Query("siteId") siteId: Int = 1,
        @Query("isAsc") isAsc: Int? = null,
        @Query("orderByList") orderByList: Array<Int>? = arrayOf(1, 2, 3)
    ): Observable<UserPublishedAnswerResponse>

    /**
     * 获取用户更新数据
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/stat/find-all")
    fun findAuthorSumData(
        @Field("objTypeList") objTypeList: Int? = 1,
        @Field("uid") userId: Long,
        @Field("siteId") siteId: Int = 1
    ): Observable<AuthorSumDataResponse>

    /**
     * uid is always sent. fansUid defaults to null and is then left out, so the body is
     * uid=<uid>&siteId=1&schId=94. Passing fansUid adds that one pair between uid and siteId.
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/userinfo/find-author-detail")
    fun findUserDetail(
        @Field("uid") uid: Long,
        @Field("fansUid") fansUid: Long? = null,
        @Field("siteId") siteId: Int = 1,
        @Field("schId") schId: Int = 94
    ): Observable<AuthorDetailResponse>

    /**
     * Every profile field defaults to null, and Retrofit omits null fields, so
     * updateUserDetails(nickName = "abc") posts only nickName=abc&siteId=1. To send a field with
     * an empty value, the caller must pass an empty string, which is posted as, for example,
     * intro= with nothing after it.
     */
    @FormUrlEncoded
    @POST("cms-siteapp/app/v1/userinfo/update-info")
    fun updateUserDetails(
        @Field("faceUrl") faceUrl: String? = null,
        @Field("intro") intro: String? = null,
        @Field("nickName") nickName: String? = null,
        @Field("sex") sex: Int? = null,
        @Field("siteId") siteId: Int = 1
    ): Observable<UpdateUserResponse>

}
