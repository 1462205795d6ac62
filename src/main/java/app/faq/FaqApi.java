/*
 * Declares the Retrofit endpoints of the question-and-answer service: question details and lists,
 * search, posting questions, complaints, likes, adopting answers, collecting and unread records.
 * Each method is either a GET with query parameters or a form-encoded POST with fields, and each
 * returns an RxJava Observable of its response type that callers subscribe to. Several methods
 * share one endpoint and differ only in which parameters they send: four post to the add-question
 * endpoint, and pairs share the search, list and list-by-source endpoints. Every path starts with
 * a slash, so Retrofit resolves it against the host root of the base URL it is built with.
 */
package app.faq;

import com.velrono.data.server.faq.response.FAQAddQuestionRes;
import com.velrono.data.server.faq.response.FAQCategoryListRes;
import com.velrono.data.server.faq.response.FAQListRes;
import com.velrono.data.server.faq.response.FAQQuestionDetailInfoRes;
import com.velrono.data.server.faq.response.FAQSecondCategoryListRes;
import com.velrono.data.server.faq.response.FaqNoReadBeanRes;
import com.velrono.data.server.response.BooleanRes;

import app.data.api.ApiConfig;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 答疑服务
 */
public interface FaqApi {

    /**
     * 答疑服务的基础地址
     */
    static final String PATH_PREFIX = ApiConfig.baseUrl;

    /**
     * 通过问题ID获取问题的详情
     */
    @GET("/faq/detail")
    Observable<FAQQuestionDetailInfoRes> getQuestionDetail(@Query("passport") String passport,
                                                           @Query("questionId") long questionId);

    /**
     * 通过 tech id, 章节id, 知识点id或资料id获取技术、知识点、资料的问题列表
     */
    @GET("/faq/getQuestionListBySource")
    Observable<FAQListRes> getQuestionListBySource(
            @Query("secondCategory") int tech_id,
            @Query("source") String source,
            @Query("lessonId") int lessonId, @Query("questionId") long questionId,
            @Query("from") int from, @Query("rows") int rows,
            @Query("passport") String passport);

    /**
     * 通过 源ID、源二级分类 ， chapter、section先来区分，获问题的回答列表
     */
    @GET("/faq/searchQuestion")
    public Observable<FAQListRes> searchQuestionInCategory(
            @Query("title") String title,
            @Query("secondCategory") int secondCategory,
            @Query("categoryId") int categoryId,
            @Query("source") String source,
            @Query("lessonId") long lessonId,
            @Query("questionId") long questionId,
            @Query("from") int from, @Query("rows") int rows,
            @Query("passport") String passport);


    /**
     * 直接的问题检索（可根据考试分类进行搜索，或者根据不同的分类之下
     *
     * @param title           答疑的标题
     * @param secondCategory, 二级分类
     * @param passport        用户id
     */
    @GET("/faq/searchQuestion")
    public Observable<FAQListRes> searchQuestion(
            @Query("title") String title,
            @Query("secondCategory") int secondCategory,
            @Query("from") int from, @Query("rows") int rows,
            @Query("passport") String passport);


    /**
     * 发表提问
     *
     * @param passport     提问人的passport
     * @param questionType 问题类型，1表示图片问题，0或不填或填其它都是普通问题
     * @param title        问题标题
     * @param content_text 问题内容
     * @param images       图片列表，多个用逗号分隔,提供小图即可，及原图地址去掉_W这部分
     * @param source       问题所属类型
     * @param pid          问题来源的pid，若问题来源于已购买的课程、电子资料或同步课程的讲，则可提供
     * @param categoryId   提问来源资料的分类id
     * @param goodsId      提问来源的课程id，可用上面的categoryId代替，看后台的规定定义
     * @param productId    提问来源的讲id，可用上面的categoryId代替，看后台的规定定义
     * @param techId       选择的科目id
     * @param chapterId    提问所选择的章节id，对应flag==1，对于资料则表示选择的章id
     * @param knowledgeId  提问所选择的资料的小节id，对应flag==2
     */
    @FormUrlEncoded
    @POST("/faq/addQuestionApp")
    public Observable<FAQAddQuestionRes> addQuestion(@Field("passport") String passport,
                                                     @Field("questionType") int questionType,
                                                     @Field("title") String title,
                                                     @Field("content_text") String content_text,
                                                     @Field("images") String images,
                                                     @Field("source") String source,
                                                     @Field("categoryId") Integer categoryId,
                                                     @Field("pid") Long pid,
                                                     @Field("goodsId") Integer goodsId,
                                                     @Field("productId") Long productId,
                                                     @Field("tech_id") Integer techId,
                                                     @Field("chapterId") Integer chapterId,
                                                     @Field("knowledgeId") Integer knowledgeId,
                                                     @Field("device") String device);

    /**
     * 发表提问, 给由课程里面提问的讲调用
     *
     * @param passport     提问人的passport
     * @param questionType 问题类型，1表示图片问题，0或不填或填其它都是普通问题
     * @param title        问题标题
     * @param content_text 问题内容
     * @param images       图片列表，多个用逗号分隔,提供小图即可，及原图地址去掉_W这部分
     * @param source       问题所属类型
     * @param pid          问题来源的pid，若问题来源于已购买的课程、电子资料或同步课程的讲，则可提供
     * @param categoryId   提问来源资料的分类id
     * @param goodsId      提问来源的课程id，可用上面的categoryId代替，看后台的规定定义
     * @param productId    提问来源的讲id，可用上面的categoryId代替，看后台的规定定义
     * @param courseId     提问所在的课程id
     * @param lessonId     提问所在的讲id
     * @param paperId      所属快考试的id
     */
    @FormUrlEncoded
    @POST("/faq/addQuestionApp")
    public Observable<FAQAddQuestionRes> addQuestionWithCourse(
            @Field("passport") String passport,
            @Field("questionType") int questionType,
            @Field("title") String title,
            @Field("content_text") String content_text,
            @Field("images") String images,
            @Field("source") String source,
            @Field("categoryId") Integer categoryId,
            @Field("pid") Long pid,
            @Field("goodsId") Integer goodsId,
            @Field("productId") Long productId,
            @Field("courseId") Integer courseId,
            @Field("lessonId") Integer lessonId,
            @Field("questionId") Long questionId,
            @Field("device") String device,
            @Field("paperId") Integer paperId);

    /**
     * 发表提问, 按知识点提问
     */
    @FormUrlEncoded
    @POST("/faq/addQuestionApp")
    public Observable<FAQAddQuestionRes> addQuestionWithKnowledge(
            @Field("passport") String passport,
            @Field("questionType") int questionType,
            @Field("title") String title,
            @Field("content_text") String content_text,
            @Field("images") String images,
            @Field("source") String source,
            @Field("categoryId") Integer categoryId,
            @Field("pid") Long pid,
            @Field("goodsId") Integer goodsId,
            @Field("productId") Long productId,
            @Field("knowledgeId") Integer knowledgeId,
            @Field("questionId") Long questionId,
            @Field("lessonId") Long lessonId,
            @Field("position") Integer position,
            @Field("isAl") int isAl,
            @Field("device") String device,
            @Field("paperId") Integer paperId,
            @Field("answerId") Long answerId);


    /**
     * Posts a question to the same add-question endpoint as the other variants. Besides the common
     * fields, it sends courseId, lessonId and position. It sends no questionId, paperId,
     * knowledgeId, isAl or answerId. The boxed Integer and Long parameters may be passed as null,
     * and Retrofit leaves a null field out of the form body. Because questionType is a primitive
     * int, it is always sent.
     */
    @FormUrlEncoded
    @POST("/faq/addQuestionApp")
    public Observable<FAQAddQuestionRes> addQuestionSimple(
            @Field("passport") String passport,
            @Field("questionType") int questionType,
            @Field("title") String title,
            @Field("content_text") String content_text,
            @Field("images") String images,
            @Field("source") String source,
            @Field("categoryId") Integer categoryId,
            @Field("pid") Long pid,
            @Field("goodsId") Integer goodsId,
            @Field("productId") Long productId,
            @Field("courseId") Integer courseId,
            @Field("lessonId") Integer lessonId,
            @Field("position") Integer position,
            @Field("device") String device);

    /**
     * 这个根据知识点ID获取问题列表，是用于章节目录中的知识点节下面列出提问的问题列表
     *
     * @param passport     提问人的passport
     * @param knowledgeId  问题问某个资料小节，需要指定该节的id，可加上缓存机制
     * @param questionType 问题类型，1表示图片问题，0或不填或填其它都是普通问题
     * @param from         问题从那节开始
     * @param rows         问题列表显示数量
     */
    @GET("/faq/getQuestionList")
    public Observable<FAQListRes> getKnowledgeQuestionList(
            @Query("passport") String passport,
            @Query("knowledgeId") long knowledgeId, @Query("type") int questionType,
            @Query("from") int from, @Query("rows") int rows, @Query("isAl") int flag);

    /**
     * 根据二级分类获取问题列表
     *
     * @param passport     提问人的passport
     * @param questionType 问题类型，1表示图片问题，0或不填或填其它都是普通问题
     * @param secondCategory
     * @param rows           问题列表显示数量
     */

    @GET("/faq/getQuestionList")
    public Observable<FAQListRes> getQuestionList(@Query("passport") String passport,
                                                  @Query("secondCategory") long secondCategory,
                                                  @Query("type") int questionType,
                                                  @Query("from") int from, @Query("rows") int rows);

    /**
     * 投诉
     *
     * @param content
     * @param questionId
     * @param passport
     */
    @FormUrlEncoded
    @POST("/faq/submitComplaint")
    public Observable<BooleanRes> submitComplaint(@Field("content") String content,
                                                  @Field("questionId") long questionId,
                                                  @Field("passport") String passport);

    /**
     * 获取提问科目路径
     *
     * @param passport       提问人的passport
     * @param secondCategory 二级分类
     */
    @GET("/faq/getUserCategories")
    public Observable<FAQCategoryListRes> getUserCategories(
            @Query("passport") String passport,
            @Query("secondCategory") Integer secondCategory);

    /**
     * 提交提问所需的科目列表接口
     *
     * @param passport
     */
    @GET("/faq/getUserSendCategories")
    public Observable<FAQSecondCategoryListRes> getUserSendCategories(@Query("passport") String passport);

    /**
     * 点赞
     *
     * @param type     类型
     * @param answerId 问题的id
     * @param passport
     */
    @GET("/faq/likeQuestion")
    public Observable<BooleanRes> likeAnswer(@Query("type") int type, @Query("answerId") long answerId, @Query("passport") String passport);

    /**
     * 采纳问题
     *
     * @param answerId
     * @param questionId
     * @param passport
     */
    @GET("/faq/adoptQuestion")
    public Observable<BooleanRes> adoptAnswer(@Query("answerId") long answerId, @Query("questionId") long questionId, @Query("passport") String passport);

    /**
     * 收藏题目
     *
     * @param type       收藏的状态
     * @param questionId 问题的id
     * @param passport
     * @param element_id 取消收藏时传入的elementID
     */
    @GET("/faq/collectQuestion")
    Observable<BooleanRes> collectQuestion(@Query("type") int type, @Query("questionId") long questionId, @Query("passport") String passport, @Query("isAl") int element_id);

    /**
     * 获取未读的回答者信息
     *
     * @param passport
     * @param secondCategory
     */
    @GET("/faq/getNoReadRecord")
    Observable<FaqNoReadBeanRes> getNoReadRecord(@Query("passport") String passport, @Query("secondCategory") int secondCategory);

    /**
     * 获取某个课程，讲的问题列表
     */
    @GET("/faq/getQuestionListBySource")
    Observable<FAQListRes> getQuestionListByCategory(@Query("source") String source,
                                                     @Query("secondCategory") int secondCategoryId,
                                                     @Query("categoryId") int categoryId,
                                                     @Query("knowledgeId") int knowledgeId,
                                                     @Query("questionId") long question_id,
                                                     @Query("from") int from,
                                                     @Query("rows") int rows,
                                                     @Query("passport") String passport);
}
