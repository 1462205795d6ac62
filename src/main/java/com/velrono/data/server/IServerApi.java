/*
 * Declares the server request contract as one interface whose methods each take the request
 * arguments positionally and return a response type. Most methods return an rx.Observable, so the
 * caller gets the result by subscribing. A smaller set, including fetchGoodsArea, fetchIndex,
 * fetchLessonDetail, fetchAppConfig and the methods ending in Sync, return the response object
 * directly. Callers pass their identity on every call, either as a token or as a udid string, and
 * the interface itself holds no shared state beyond the two SaveType constants. Several requests
 * come as overloads, deprecated variants or synchronous twins that share a response type, so pick
 * the twin that matches the calling thread's needs.
 */
package com.velrono.data.server;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrono.data.db.entity.DBEBook;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.server.cspro.response.CSProLiveProductRes;
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;
import com.velrono.data.server.cspro.response.CSProTodayLiveRes;
import com.velrono.data.server.discover.response.GoodsAreaRes;
import com.velrono.data.server.entity.GoodsBuyerCountRes;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.entity.ReceiptSubmitBean;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.goodsdetail.response.GoodsAllScheduleRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanChildGoodsRes;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.velrono.data.server.material.response.MaterialDetailListRes;
import com.velrono.data.server.material.response.MaterialGroupBeanListRes;
import com.velrono.data.server.material.response.MaterialLessonDetailRes;
import com.velrono.data.server.response.ActivityRes;
import com.velrono.data.server.response.AgreementDetailRes;
import com.velrono.data.server.response.AgreementListRes;
import com.velrono.data.server.response.AgreementSignRes;
import com.velrono.data.server.response.AlreadySignUpCategoryRes;
import com.velrono.data.server.response.AppCategoryRes;
import com.velrono.data.server.response.AppListRes;
import com.velrono.data.server.response.AppVersionTypeRes;
import com.velrono.data.server.response.ArticleLiveClassRes;
import com.velrono.data.server.response.ArticleRes;
import com.velrono.data.server.response.AvailableCouponListRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.CSCategoryPhaseListBeanRes;
import com.velrono.data.server.response.CSCategoryTotalBeanListRes;
import com.velrono.data.server.response.CSChapterKnowledgeListDownloadListRes;
import com.velrono.data.server.response.CSLastLearnTaskBeanRes;
import com.velrono.data.server.response.CSUnitCheckPointListRes;
import com.velrono.data.server.response.CSWeiKeChapterListRes;
import com.velrono.data.server.response.CSWeiKeKnowledgeCollectionListRes;
import com.velrono.data.server.response.CSWeiKePartTaskListRes;
import com.velrono.data.server.response.CSWeiKeTaskInfoRes;
import com.velrono.data.server.response.CartGroupInfoRes;
import com.velrono.data.server.response.CartGroupPriceRes;
import com.velrono.data.server.response.CategoryGroupRes;
import com.velrono.data.server.response.CategoryRes;
import com.velrono.data.server.response.CheckAuthorityRes;
import com.velrono.data.server.response.CheckPointDetailRes;
import com.velrono.data.server.response.CheckPointLessonWeiKeTaskRes;
import com.velrono.data.server.response.CheckPointPhaseUnitListRes;
import com.velrono.data.server.response.CloudStudyReportBeanListRes;
import com.velrono.data.server.response.CourseFrgRecentTaskRes;
import com.velrono.data.server.response.CourseGroupRes;
import com.velrono.data.server.response.CourseQrCodeRes;
import com.velrono.data.server.response.CourseRes;
import com.velrono.data.server.response.CourseServiceBeanRes;
import com.velrono.data.server.response.CreateAddressRes;
import com.velrono.data.server.response.CreateOrderRes;
import com.velrono.data.server.response.DateCalendarPrivateTaskRes;
import com.velrono.data.server.response.DayTotalTasksRes;
import com.velrono.data.server.response.DiscoverCourseRes;
import com.velrono.data.server.response.EvaluateListRes;
import com.velrono.data.server.response.ExamSubscriptionInfoRes;
import com.velrono.data.server.response.ExamTimeRes;
import com.velrono.data.server.response.FreeGoodsOrderBeanRes;
import com.velrono.data.server.response.GetVideoLogRes;
import com.velrono.data.server.response.GiftCouponBeanRes;
import com.velrono.data.server.response.GoodsDetailInfoRes;
import com.velrono.data.server.response.GoodsDetailRes;
import com.velrono.data.server.response.GoodsEvaluateListRes;
import com.velrono.data.server.response.GoodsGroupDetailRes;
import com.velrono.data.server.response.GoodsGroupMultiSpecificationBeanRes;
import com.velrono.data.server.response.GoodsGroupProductListRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.GoodsListRes;
import com.velrono.data.server.response.HomeAdRes;
import com.velrono.data.server.response.HomeBannerRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.HomePageActivityRes;
import com.velrono.data.server.response.HomeSpecialTopicRes;
import com.velrono.data.server.response.HomeworkErrorRes;
import com.velrono.data.server.response.HomeworkIdsRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.IndexRes;
import com.velrono.data.server.response.InvoiceDictTypeRes;
import com.velrono.data.server.response.KnowledgeDetailRes;
import com.velrono.data.server.response.LastLearnUnitTaskRes;
import com.velrono.data.server.response.LastUserGoodsVideoLogRes;
import com.velrono.data.server.response.LessonDetailRes;
import com.velrono.data.server.response.LessonListRes;
import com.velrono.data.server.response.LiveClassRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.response.NewLessonListRes;
import com.velrono.data.server.response.OnlineTaskRes;
import com.velrono.data.server.response.OrderDetailRes;
import com.velrono.data.server.response.OrderInfoRes;
import com.velrono.data.server.response.PaperQuestionAnswerDetailListRes;
import com.velrono.data.server.response.PatternProductListRes;
import com.velrono.data.server.response.PatternStudyListRes;
import com.velrono.data.server.response.PayUrlRes;
import com.velrono.data.server.response.PhaseDetailRes;
import com.velrono.data.server.response.PhaseRes;
import com.velrono.data.server.response.PreListenListRes;
import com.velrono.data.server.response.PrivateSchoolInfoRes;
import com.velrono.data.server.response.PrivateSchoolTaskRes;
import com.velrono.data.server.response.PrivateSchoolTeacherRes;
import com.velrono.data.server.response.ProductGroupBeanListRes;
import com.velrono.data.server.response.ProductSpecTypeBeanListRes;
import com.velrono.data.server.response.QuestionAddRes;
import com.velrono.data.server.response.QuestionCollectResultRes;
import com.velrono.data.server.response.QuestionDetailRes;
import com.velrono.data.server.response.QuestionListRes;
import com.velrono.data.server.response.ReceiptDetailBeanRes;
import com.velrono.data.server.response.RecentLiveListRes;
import com.velrono.data.server.response.RecentTaskRes;
import com.velrono.data.server.response.RecordSynPlayLogListRes;
import com.velrono.data.server.response.SaveTaskRes;
import com.velrono.data.server.response.SaveVideoLogRes;
import com.velrono.data.server.response.SearchGoodsCategoryRes;
import com.velrono.data.server.response.SearchHotKeywordRes;
import com.velrono.data.server.response.ServiceQQListRes;
import com.velrono.data.server.response.ShareInfoRes;
import com.velrono.data.server.response.ShareKeyRes;
import com.velrono.data.server.response.SpecialGoodsListRes;
import com.velrono.data.server.response.StageDataBeanRes;
import com.velrono.data.server.response.StageOneTypeDataBeanRes;
import com.velrono.data.server.response.StudyGoodsCategoryListRes;
import com.velrono.data.server.response.StudyPlanRes;
import com.velrono.data.server.response.StudyReportBeanRes;
import com.velrono.data.server.response.SubmitAnswerRes;
import com.velrono.data.server.response.SubmitEvaluateRes;
import com.velrono.data.server.response.SubmitSubscribeExamRes;
import com.velrono.data.server.response.SubmitYunsishuAnswerRes;
import com.velrono.data.server.response.SubscribeExamInfoRes;
import com.velrono.data.server.response.TabScheduleLiveDetailListRes;
import com.velrono.data.server.response.TaskFinishBatchUploadRes;
import com.velrono.data.server.response.TodayTotalTaskRes;
import com.velrono.data.server.response.TrivalRes;
import com.velrono.data.server.response.TutorFeedbackRes;
import com.velrono.data.server.response.UdbTokenRes;
import com.velrono.data.server.response.UserAddressDetailListRes;
import com.velrono.data.server.response.UserAnnounceRes;
import com.velrono.data.server.response.UserCouponBeanListRes;
import com.velrono.data.server.response.UserFeatureRes;
import com.velrono.data.server.response.UserInfoRes;
import com.velrono.data.server.response.UserIntentionRes;
import com.velrono.data.server.response.UserOrderBeanListRes;
import com.velrono.data.server.response.UserSignStatusRes;
import com.velrono.data.server.response.VideoLogBatchUploadRes;
import com.velrono.data.server.response.VideoTagRes;
import com.lorlanex.android.platform.server.BaseRes;

import framework.infra.api.model.CourseServiceResult;
import framework.infra.api.model.LessonDetailWrapper;
import framework.infra.api.model.GoodsInfo;
import framework.infra.api.model.HomeworkResult;
import framework.infra.api.model.GoodsUserBuyResult;
import app.api.AppConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import retrofit2.http.Query;

import rx.Observable;

/**
 * Every method here is abstract, so threading, caching and error handling belong to the
 * implementing class and cannot be read from this interface. Most results are response wrappers
 * from several packages. A few methods instead emit database entity lists, a plain String or
 * framework model types, so not every result shares one base type.
 */
public interface IServerApi {

    // Values of SaveType
    int SAVE_TYPE_NORMAL = 0;
    /**
     * Interface fields are implicitly public, static and final, so these are compile-time
     * constants that the compiler may inline into callers. Changing a value therefore needs
     * callers to be recompiled. Zero and one are the only SaveType values defined here.
     */
    int SAVE_TYPE_FINISH = 1;

    /**
     * Identifies the caller by udid alone. fetchCourseByName emits the same CourseRes type but
     * takes a non-null bizTag instead of a udid.
     */
    Observable<CourseRes> fetchCourse(String udid);

    /**
     * Returns GoodsAreaRes directly rather than through an Observable, so the value exists only
     * once the call returns and the caller must choose the thread it runs on.
     */
    GoodsAreaRes fetchGoodsArea(int type, boolean exist, int limit);

    /**
     * Synchronous like fetchGoodsArea, but it is keyed by a token and a goods id. The boolean and
     * limit arguments are passed in the same trailing order as in fetchGoodsArea.
     */
    GoodsRelativeRes fetchGoodsRelative(String token, int goodsId, boolean exist, int limit);

    /**
     * Takes the lesson ids as an int array plus a token, both annotated non-null. An empty array
     * is still a non-null argument, so a request for zero lessons reaches the implementation
     * unchanged.
     */
    LessonListRes fetchLessonListSync(@NonNull int[] lessonIds, @NonNull String token);

    /**
     * Takes the question ids as one String rather than as numeric varargs, so the caller decides
     * how several ids are encoded into it.
     */
    QuestionCollectResultRes fetchQuestionCollectResult(String token, String questionIds, int type);

    Observable<VideoTagRes> fetchVideoTags(int lessonId);

    Observable<CourseQrCodeRes> fetchCourseQrCode(int categoryId, int plate);

    Observable<HomeSpecialTopicRes> fetchHomeSpecialTopics(int categoryId, int page, int pageSize);

    Observable<ArticleRes> fetchArticle(int categoryId, int page, int pageSize, int type);

    /**
     * All seven parameters are ints, so swapping page with pageSize or min with max still
     * compiles. Only the declared order keeps the arguments correct.
     */
    Observable<HomeAdRes> fetchHomeAds(int appId, int type, int position, int page, int pageSize, int min, int max);

    /**
     * Pages by page number alone, with no page-size argument, and identifies the caller by udid.
     */
    Observable<EvaluateListRes> fetchEvaluateList(int goodsId, int goodsType, int flag, int page, int flor, String udid);

    /**
     * This is the shorter submitEvaluate overload. The next overload takes the same nine arguments
     * and adds teachScore, serviceScore and tags. Java picks between them by argument count, so
     * both stay callable without casts.
     */
    Observable<SubmitEvaluateRes> submitEvaluate(int goodsId, int goodsType, int mode, int rates, long orderId, String result, int flag, String udid, String content);

    Observable<SubmitEvaluateRes> submitEvaluate(int goodsId, int goodsType, int mode, int rates, long orderId, String result, int flag, String udid, String content,
            int teachScore, int serviceScore, String tags);

    Observable<UserCouponBeanListRes> fetchUserCoupons(int status, int page, int pageSize, String token);

    /**
     * Has the same parameter list as fetchGoodsInfoSync, which returns GoodsInfo directly. This
     * variant emits the GoodsInfo through an Observable instead.
     */
    Observable<GoodsInfo> fetchGoodsInfoAlt(int goodsId, int page, int flag, String udid, long key);

    Observable<ProductGroupBeanListRes> fetchProductGroups(int goodsId, int categoryId, long buyOrderId, int type, String token);

    Observable<StageOneTypeDataBeanRes> fetchStageOneData(int appId, int stage, long categoryId, String udid);

    Observable<MaterialDetailListRes> fetchMaterialDetails(int page, int pageSize, String udid);

    /**
     * Emits a list of DBUserGoods database entities rather than a response wrapper, so changes to
     * that entity class also change what this call yields.
     */
    Observable<List<DBUserGoods>> fetchUserGoodsList(int page, int pageSize, String token, long userId, int status, int type);

    /**
     * Shares its exact parameters (courseId, key, stage, token) and its BaseRes result with
     * addGoodsRecord, updateGoodsRecord and deleteGoodsRecord. Calling the wrong one of these four
     * still compiles, and only the method name tells them apart.
     */
    Observable<BaseRes> submitGoodsAction(int courseId, long key, int stage, String token);

    Observable<CourseGroupRes> fetchCourseGroup(int courseId, String token, int paperId);

    Observable<SpecialGoodsListRes> fetchSpecialGoods(int appId, String token, int productListIds, int paperListIds);

    Observable<GoodsGroupDetailRes> fetchGoodsGroupDetail(int appId, String token, int goodsId, int degree, long productId);

    /**
     * questionIds is a varargs parameter, so it must stay last. A call with no ids passes an empty
     * array, not null, unless the caller explicitly passes null.
     */
    Observable<PaperQuestionAnswerDetailListRes> fetchPaperAnswerDetails(int paperPackageId, String udid, int bizId, int type, long... questionIds);

    Observable<HomeworkListRes> fetchHomeworkList(int courseId, String udid, long bizId);

    Observable<StudyGoodsCategoryListRes> fetchStudyGoodsCategories(int categoryId, String token, long goodsId, long userId, int type);

    Observable<GoodsInfo> fetchGoodsInfo(int goodsId, String token, long userId, boolean exist);

    /**
     * Deprecated, so every call site draws a compiler warning. It takes a long courseId where
     * fetchPaperAnswerDetails takes an int bizId followed by an int type.
     */
    @Deprecated
    Observable<PaperQuestionAnswerDetailListRes> fetchPaperAnswerDetailsLegacy(int paperPackageId, String udid, long courseId, long... questionIds);

    Observable<PatternProductListRes> fetchPatternProducts(int categoryId, String bizTag, String pattern);

    /**
     * fetchMultiSpecGroupSync has the same parameters but returns the response directly instead of
     * through an Observable.
     */
    Observable<GoodsGroupMultiSpecificationBeanRes> fetchMultiSpecGroup(int goodsId, String token, boolean exist, int type);

    Observable<ExamSubscriptionInfoRes> fetchExamSubscriptionInfo(long examId);

    /**
     * Unlike fetchMaterialDetails, this takes a long category id and a token, with no page size,
     * and it emits the same MaterialDetailListRes type.
     */
    Observable<MaterialDetailListRes> fetchMaterialDetailsByLong(long coursSubCategoryId, int page, String token);

    Observable<LiveClassRes> fetchLiveClass(long homeId, long v2Id, int api, String bizTag);

    Observable<BaseRes> deleteAddress(long addressId, String token);

    Observable<BaseRes> submitReceipt(ReceiptSubmitBean bean, String udid);

    Observable<BaseRes> submitAddress(UserAddressDetailBean bean, String udid);

    /**
     * The single String argument is annotated non-null, so callers must not pass null.
     * fetchLiveClass reaches the same LiveClassRes type through numeric ids plus a bizTag.
     */
    Observable<LiveClassRes> fetchLiveClassByToken(@NonNull String bizTag);

    Observable<PatternStudyListRes> fetchPatternStudyList(String bizTag, int type);

    Observable<CheckPointPhaseUnitListRes> fetchCheckPointPhaseUnits(String token, int goodsId, int phaseId);

    Observable<KnowledgeDetailRes> fetchKnowledgeDetail(String udid, int classId, int courseId, int unitId);

    Observable<CSLastLearnTaskBeanRes> fetchLastLearnTask(String udid, int classId, int courseId,int type, int dateType);

    Observable<SaveTaskRes> saveTask(String token, int appId, int type, int goodsId, int taskId, int status);

    /**
     * Argument order matters here: bizType and type come before bizId and userId, then pattern,
     * page and pageSize, then the ids. The deprecated variants below order these differently.
     * Because int values widen to long, passing bizType where bizId belongs still compiles.
     */
    Observable<PaperQuestionAnswerDetailListRes> fetchQuestionAnswerDetails(String token, int categoryId, int goodsId, int paperId, int bizType, int type, long bizId, long userId,
            String pattern, int page, int pageSize, long... questionIds);

    /**
     * Deprecated. Its order is bizId, userId, pattern, bizType, type, page and lessonId, which
     * differs from fetchQuestionAnswerDetails. Its signature matches fetchHomeworkAnswerDetails
     * exactly.
     */
    @Deprecated
    Observable<PaperQuestionAnswerDetailListRes> fetchPaperAnswerDetailsV2(String token, int categoryId, int goodsId, int paperId, long bizId, long userId, String pattern,
            int bizType, int type, int page, long lessonId, long... questionIds);

    /**
     * Every argument here is a primitive or a String, so each one must carry a value.
     * submitYunsishuAnswerDetailed makes userId, score and selfPaperId nullable instead.
     */
    Observable<SubmitYunsishuAnswerRes> submitYunsishuAnswer(String token, int courseId, int stage, int paperId, String content, long userId, int clientType, long score,
            long selfPaperId, int lastTaskId);

    /**
     * The four timing values are boxed Long and marked nullable, so a caller may omit any of them
     * with null. Any code that unboxes them must test for null first, or it throws a
     * NullPointerException.
     */
    Observable<SubmitAnswerRes> submitAnswer(String token, int paperId, int lessonId, int mockType, String result, @Nullable Long startTime, @Nullable Long durTime,
            @Nullable Long answerStartTime, @Nullable Long answerEndTime);

    /**
     * userId, score, selfPaperId and startTime are boxed and may be null. The last four are
     * primitives, so they always carry a value, with zero as the default a caller might pass.
     */
    Observable<SubmitYunsishuAnswerRes> submitYunsishuAnswerDetailed(String token, int courseId, int stage, int paperId, String content, @Nullable Long userId,
            @Nullable Long score, @Nullable Long selfPaperId, @Nullable Long startTime, @Nullable int lastLessonId, @Nullable int lastIsSynchronize,
            @Nullable long lastStartTime, @Nullable long lastEndTime);

    /**
     * paperId is a boxed Integer, so a caller can pass null for it, while the other ids are
     * primitives that cannot be null.
     */
    Observable<GoodsGroupRes> fetchGoodsGroup(String token, int appId, int courseId, Integer paperId, int stage, int degree);

    /**
     * Both paperId and type are boxed Integer and can be null. subjectId and degree are
     * primitives.
     */
    Observable<GoodsGroupRes> fetchGoodsGroupFiltered(String token, int appId, int courseId, Integer paperId, Integer type, int subjectId, int degree);

    Observable<BaseRes> submitStudyRecord(String token, int goodsId, int type, String content);

    /**
     * The token, title and content are required non-null, and images is nullable, so a question
     * can be added with no images by passing null.
     */
    Observable<QuestionAddRes> addQuestion(@NonNull String token, int lessonId, int type, @NonNull String title, @NonNull String content,
            @Nullable String images);

    Observable<CSProLiveProductRes> fetchCSProLiveProducts(String token, int categoryId, long goodsId, int page, int pageSize);

    /**
     * There are twelve positional arguments. The int position and length sit between the long
     * lessonId and the long timestamps, so a misplaced int widens into a long slot and still
     * compiles. goodsId is a long while productId is a String.
     */
    Observable<SaveVideoLogRes> saveVideoLog(String udid, int courseId, long lessonId, int position, int length, long startTime, long endTime, int status, int type, int source,
            long goodsId, String productId);

    /**
     * Deprecated. It sends the answers as a List of HomeworkAnswer together with a run time and a
     * record type, where submitAnswerWithList uses start and end times.
     */
    @Deprecated
    Observable<CSProSubmitAnswerRes> submitProAnswers(@NonNull String token, int appId, long paperId, long lessonId, long runTime, int platform,
            List<HomeworkAnswer> answers, int clientType, long recordType);

    /**
     * Sends the answers as a list along with long start and end times and a long isSave argument.
     * submitHomeworkAnswers takes the same values without the appId.
     */
    Observable<SubmitAnswerRes> submitAnswerWithList(@NonNull String token, int appId, long paperId, long lessonId, long startTime, long endTime, long isSave,
            List<HomeworkAnswer> answers);

    Observable<TutorFeedbackRes> fetchTutorFeedback(String udid, int alertType, long count, String lastQueryKey);

    /**
     * Sends a long key and a boolean, returning only a BaseRes status.
     */
    Observable<BaseRes> updateFlagByLong(String token, int type, long keyFlag, boolean enabled);

    Observable<TodayTotalTaskRes> fetchTodayTotalTask(String token, int goodsId, String date);

    /**
     * money is a double and goodsIds is a single String. LiveReferParams is passed through as an
     * object, as it is for fetchCartGroupInfo, submitGoodsPurchase and createFreeOrder.
     */
    Observable<CreateOrderRes> createOrder(String udid, int appId, String goodsIds, double money, String couponCode, long addressId, long invoiceId, String remark,
            LiveReferParams referParams);

    Observable<DateCalendarPrivateTaskRes> fetchDateCalendarPrivateTasks(String token, int goodsId, String date, long startTime, long endTime, int type);

    Observable<CartGroupInfoRes> fetchCartGroupInfo(String udid, int appId, String coupons, LiveReferParams referParams);

    Observable<PrivateSchoolTaskRes> fetchPrivateSchoolTasks(String udid, int goodsId, String startDate, String endDate);

    Observable<InvoiceDictTypeRes> fetchInvoiceDictTypes(String token, long orderId);

    Observable<BaseRes> reportTaskFinish(String token, long goodsId, long taskId);

    Observable<RecentLiveListRes> fetchRecentLives(String token, long goodsId, long categoryId, int type);

    /**
     * Has the same shape as submitAnswerWithList minus the appId argument. Because paperId and
     * lessonId are both long, swapping them compiles silently.
     */
    Observable<SubmitAnswerRes> submitHomeworkAnswers(@NonNull String token, long paperId, long lessonId, long startTime, long endTime, long isSave,
            List<HomeworkAnswer> answers);

    /**
     * This overload takes a paragraphId before the varargs homework ids, and the next overload
     * omits it. Callers must match the intended overload by argument count.
     */
    Observable<HomeworkListRes> fetchHomeworkListByIds(@NonNull String token, long courseId, long lessonId, long paragraphId, long... homeworkIds);

    Observable<HomeworkListRes> fetchHomeworkListByIds(@NonNull String token, long courseId, long lessonId, long... homeworkIds);

    Observable<BaseRes> submitFeedback(String token, long goodsId, String content);

    /**
     * Nine positional arguments, four of them Strings and one a double amount, so the order of
     * payCode, returnUrl, extra and params must be kept by hand.
     */
    Observable<PayUrlRes> fetchPayUrl(String udid, long orderId, String payCode, int payType, double money, String returnUrl, String extra, int source, String params);

    Observable<CartGroupPriceRes> fetchCartGroupPrice(String token, long addressId, String goodsIds, String couponCodes);

    Observable<BaseRes> submitCartGoodsInfo(String udid, long goodsId, String content, String extra, String source, String remark);

    /**
     * lastId is a nullable boxed Long, so a caller can request the list without a starting id by
     * passing null.
     */
    Observable<HomeworkErrorRes> fetchHomeworkErrors(@NonNull String token, @Nullable Long lastId);

    Observable<OrderInfoRes> fetchOrderInfo(String token, String orderCode);

    /**
     * The amount is a double, while the rates and coupon values are passed as Strings.
     */
    Observable<AvailableCouponListRes> fetchAvailableCoupons(String token, String rates, double amount, String coupon);

    Observable<BaseRes> submitGoodsPurchase(String udid, String goodsIds, int appId, int type, long goodsId, long groupId, long userId, LiveReferParams referParams);

    Observable<FreeGoodsOrderBeanRes> createFreeOrder(String udid, String goodsIds, String remark, int appId, LiveReferParams referParams);

    /**
     * The first five parameters are all Strings, so swapping any two of them compiles. The
     * trailing int is the only typed anchor.
     */
    Observable<ShareKeyRes> fetchShareKey(String udid, String mode, String flag, String rates, String token, int int24Key);

    /**
     * All seven parameters are Strings, so the compiler cannot catch a reordering. Keep the
     * declared order at every call site.
     */
    Observable<AgreementSignRes> signAgreement(String udid, String signId, String flag, String icon, String url, String param, String recordId);

    /**
     * ids is the only parameter and is varargs, so fetchHomeworkIds() with no arguments compiles
     * and passes an empty array.
     */
    Observable<HomeworkIdsRes> fetchHomeworkIds(int... ids);

    /**
     * Declares a checked Exception, so every caller must catch it or declare it. This is the only
     * method here that declares one.
     */
    GoodsPintuanChildGoodsRes fetchPintuanChildGoods(String token, int goodsId) throws Exception;

    /**
     * This is the synchronous twin of fetchMultiSpecGroup, taking the same arguments and returning
     * the response directly.
     */
    GoodsGroupMultiSpecificationBeanRes fetchMultiSpecGroupSync(int goodsId, String token, boolean exist, int type);

    /**
     * This is the synchronous twin of fetchGoodsInfoAlt, taking the same five arguments.
     */
    GoodsInfo fetchGoodsInfoSync(int goodsId, int page, int flag, String udid, long key);

    Observable<NewBannerRes> fetchNewBanners(int event);

    Observable<HomeBannerRes> fetchHomeBanners(int appType, int type, int flag);

    Observable<UserOrderBeanListRes> fetchUserOrders(int status, int page, int pageSize, String token);

    Observable<CourseServiceBeanRes> fetchCourseServices(int goodsId, int categoryId, long buyOrderId, int type, String udid);

    /**
     * userId is an int here, while other methods such as fetchUserGoodsList take it as a long.
     * Callers holding a long id must narrow it explicitly.
     */
    Observable<RecordSynPlayLogListRes> fetchPlayLogs(int userId, int int24Key, String udid);

    Observable<GoodsUserBuyResult> fetchGoodsUserBuy(int goodsId, int appId, String token, int page, int pageSize);

    Observable<BaseRes> addGoodsRecord(int courseId, long key, int stage, String token);

    Observable<CheckAuthorityRes> checkAuthority(int appId, String UDID);

    Observable<LastLearnUnitTaskRes> fetchLastLearnUnitTask(int goodsId, String token, String type);

    Observable<QuestionDetailRes> fetchQuestionDetail(long questionId);

    Observable<ReceiptDetailBeanRes> fetchReceiptDetail(long id, String udid);

    Observable<CreateAddressRes> createAddress(UserAddressDetailBean bean, String udid);

    Observable<UserAddressDetailListRes> fetchAddressList(String udid);

    /**
     * Takes int goods and task ids, while reportTaskFinish takes long ones. Both return BaseRes.
     */
    Observable<BaseRes> submitTaskStatus(String token, int goodsId, int taskId);

    Observable<AgreementListRes> fetchAgreementList(String udid, int modeType, int status, int flag);

    Observable<QuestionListRes> fetchQuestionList(@NonNull String token, int type, int lessonId, int page, int pageSize);

    Observable<RecentTaskRes> fetchRecentTasks(String udid, int lessonId, int appId, int updateId, int dep, int taskId, String date);

    /**
     * Deprecated, with a parameter list identical to fetchPaperAnswerDetailsV2, so only the method
     * name separates the two.
     */
    @Deprecated
    Observable<PaperQuestionAnswerDetailListRes> fetchHomeworkAnswerDetails(String token, int categoryId, int goodsId, int paperId, long bizId, long userId, String pattern,
            int bizType, int type, int page, long lessonId, long... questionIds);

    Observable<PhaseDetailRes> fetchPhaseDetail(String udid, int classId, int courseId, String phaseUnionId);

    Observable<CSProTodayLiveRes> fetchTodayLive(String token, int categoryId, long goodsId, int page, int pageSize);

    Observable<PhaseRes> fetchPhases(String udid, int classId, String phaseList);

    Observable<BaseRes> uploadRest(String flag, long value);

    /**
     * bizId is an int here but a long in fetchHomeworkList.
     */
    Observable<HomeworkListRes> fetchHomeworkListByCount(String token, long lessonId, int bizId);

    Observable<SubmitSubscribeExamRes> submitSubscribeExam(String token, long examId, long categoryId, int type);

    Observable<VideoLogBatchUploadRes> uploadVideoLogs(String model, String type);

    Observable<DayTotalTasksRes> fetchDayTotalTasks(String token, String time, int type);

    /**
     * Returns IndexRes synchronously with no arguments. fetchIndexByType emits the same type
     * through an Observable and takes an app type.
     */
    IndexRes fetchIndex();

    Observable<ExamTimeRes> fetchExamTime(@NonNull int categoryId);

    Observable<GoodsListRes> fetchGoodsList(int appId, int courseId, int stage);

    Observable<GoodsGroupRes> fetchGoodsGroupByCategory(int categoryId, int page, int pageSize, String token);

    Observable<CourseServiceResult> fetchCourseServiceResult(int goodsId, int categoryId, long buyOrderId, int type, String token);

    Observable<GoodsDetailInfoRes> fetchGoodsDetailInfo(int goodsId, long version, int period, String udid);

    Observable<MaterialLessonDetailRes> fetchMaterialLessonDetail(int materialId, String token);

    Observable<BaseRes> setDefaultAddress(long addressId, String token);

    Observable<UserSignStatusRes> fetchSignStatus(String udid);

    Observable<CSChapterKnowledgeListDownloadListRes> fetchKnowledgeDownloadList(String udid, int goodsId);

    Observable<CheckPointLessonWeiKeTaskRes> fetchCheckPointLessonWeiKeTasks(String token, int goodsId, int checkPointId);

    Observable<CSWeiKeTaskInfoRes> fetchWeiKeTaskInfo(String token, int goodsId, int partId, int taskId);

    Observable<GoodsGroupRes> fetchGoodsGroupPaged(String token, int categoryId, int type, int page, int pageSize);

    Observable<StageDataBeanRes> fetchStageData(String token, int type, String apiType);

    Observable<OrderDetailRes> fetchOrderDetail(String token, long orderId);

    /**
     * Emits a framework LessonDetailWrapper rather than a response type from this package. The
     * token parameter is named after the zaltenex_token query key used elsewhere.
     */
    Observable<LessonDetailWrapper> fetchTaskStatus(String zaltenexToken, long id, long taskId, int lessonId);

    Observable<BaseRes> submitContent(String token, String content);

    Observable<CSCategoryPhaseListBeanRes> fetchCategoryPhases(String token, String categoryIds, int goodsId);

    /**
     * This is the synchronous twin of fetchGoodsGroupPaged, taking the same five arguments.
     */
    GoodsGroupRes fetchGoodsGroupPagedSync(String token, int categoryId, int type, int page, int pageSize);

    Observable<SearchHotKeywordRes> fetchHotKeywords();

    Observable<GiftCouponBeanRes> fetchGiftCoupons(int planId);

    Observable<GoodsEvaluateListRes> fetchGoodsEvaluates(int goodsId, int page, int pageSize);

    Observable<MaterialGroupBeanListRes> fetchMaterialGroups(int categoryId, int page, int pageSize, String token);

    Observable<BaseRes> deleteGoodsRecord(int courseId, long key, int stage, String token);

    Observable<LastUserGoodsVideoLogRes> fetchLastUserGoodsVideoLog(String token);

    Observable<HomePageActivityRes> fetchHomeActivities(String token, int appId);

    Observable<AgreementListRes> fetchAgreementListByType(String token, int type, int status);

    Observable<HomeLiveListRes> fetchHomeLives(String token, int appId, int page, int size);

    Observable<PrivateSchoolTeacherRes> fetchPrivateSchoolTeachers(String token, String goodsId);

    /**
     * Returns TrivalRes directly, so it runs to completion on the calling thread before yielding a
     * value.
     */
    TrivalRes fetchTrival(int categoryId, int classid, int tab);

    Observable<CategoryRes> fetchCategories();

    Observable<NewLessonListRes> fetchNewLessons(int ids);

    Observable<ProductSpecTypeBeanListRes> fetchProductSpecTypes(int goodsId, int categoryId, int type, String token);

    Observable<BaseRes> updateGoodsRecord(int courseId, long key, int stage, String token);

    Observable<BaseRes> saveUserCategory(int categoryId, String token);

    /**
     * The token carries Retrofit's Query annotation with the name zaltenex_token, the same key
     * that fetchUserInfo declares.
     */
    Observable<UserAnnounceRes> fetchUserAnnounce(@Query("zaltenex_token") String token);

    Observable<BooleanRes> checkGoodsAvailable(String token, int goodsId);

    Observable<StudyPlanRes> fetchStudyPlan(String udid, int bizId, int homeId);

    Observable<AppListRes> fetchAppList(String token, int appId, int page, int pageSize);

    /**
     * This is the synchronous twin of fetchGoodsEvaluates, taking the same goods id and paging
     * arguments.
     */
    GoodsEvaluateListRes fetchGoodsEvaluatesSync(int goodsId, int page, int pageSize);

    Observable<CategoryGroupRes> fetchCategoryGroups();

    Observable<GoodsAllScheduleRes> fetchGoodsAllSchedules(int goodsId);

    Observable<BaseRes> deleteUserCategory(int categoryId, String token);

    Observable<SubscribeExamInfoRes> fetchSubscribeExamInfo(String token);

    Observable<AgreementDetailRes> fetchAgreementDetail(String udid, int flag);

    Observable<NewBannerRes> fetchNewBannersByType(String token, int type, int appId);

    Observable<TaskFinishBatchUploadRes> uploadFinishedTasks(String token, String tasks);

    Observable<ActivityRes> fetchActivity();

    Observable<GoodsDetailRes> fetchGoodsDetail(int goodsId);

    Observable<GoodsGroupProductListRes> fetchGroupProducts(int goodsId, String udid);

    Observable<CSCategoryTotalBeanListRes> fetchCategoryTotals(String udid);

    Observable<OnlineTaskRes> fetchOnlineTask(String udid, int int24Key);

    Observable<AppCategoryRes> fetchAppCategories();

    Observable<PreListenListRes> fetchPreListen(int plate);

    Observable<CloudStudyReportBeanListRes> fetchCloudStudyReports(int model, String udid);

    Observable<CourseFrgRecentTaskRes> fetchRecentCourseTask(String udid);

    Observable<CSUnitCheckPointListRes> fetchUnitCheckPoints(String udid, int classId);

    /**
     * The token is nullable, so callers may request the lesson detail without one. The result is
     * returned directly rather than through an Observable.
     */
    LessonDetailRes fetchLessonDetail(@Nullable String token, int courseId, int lessonId);

    /**
     * Returns an AppConfig object directly with no arguments, so the caller controls the thread
     * that waits for it.
     */
    AppConfig fetchAppConfig();

    Observable<ServiceQQListRes> fetchServiceQQs(int courseId);

    Observable<TabScheduleLiveDetailListRes> fetchTabScheduleLives(int page, String name);

    Observable<PrivateSchoolInfoRes> fetchPrivateSchoolInfo(String token);

    Observable<CSWeiKeChapterListRes> fetchWeiKeChapters(String token, int goodsId);

    Observable<IndexRes> fetchIndexByType(int appType);

    Observable<StudyReportBeanRes> fetchStudyReports(int bizId, String udid);

    Observable<GoodsBuyerCountRes> fetchGoodsBuyerCount(String goodsIds);

    Observable<CSWeiKePartTaskListRes> fetchWeiKePartTasks(String token, int goodsId);

    Observable<ArticleLiveClassRes> fetchArticleLiveClasses(int appId);

    /**
     * Uses the same zaltenex_token query name as fetchUserAnnounce, so the two keep the same token
     * key.
     */
    Observable<UserInfoRes> fetchUserInfo(@Query("zaltenex_token") String token);

    Observable<CSWeiKeKnowledgeCollectionListRes> fetchWeiKeKnowledgeCollections(String token, int goodsId);

    /**
     * This is the synchronous twin of fetchGroupProducts.
     */
    GoodsGroupProductListRes fetchGroupProductsSync(int goodsId, String udid);

    Observable<RecentLiveListRes> fetchRecentLivesByToken(String token);

    /**
     * Shares the SaveTaskRes result with saveTask but takes only a token and a flag.
     */
    Observable<SaveTaskRes> saveTaskAlt(String token, int flag);

    Observable<ShareInfoRes> fetchShareInfo(String udid, String rates);

    Observable<LessonListRes> fetchLessonList(int courseId, String bizTag);

    Observable<UdbTokenRes> fetchUdbToken(String udid);

    Observable<BaseRes> submitGoodsState(String token, int goodsId);

    Observable<AppVersionTypeRes> fetchAppVersionType(String pkgs);

    Observable<CheckPointDetailRes> fetchCheckPointDetail(String token, int checkPointId);

    Observable<UserIntentionRes> fetchUserIntention(String token);

    Observable<DiscoverCourseRes> fetchDiscoverCourses(String token);

    Observable<CourseRes> fetchCourseByName(@NonNull String bizTag);

    Observable<GetVideoLogRes> fetchVideoLog(String udid, int int24Key);

    /**
     * Emits a list of DBEBook database entities directly, like fetchUserGoodsList, rather than a
     * response wrapper.
     */
    Observable<List<DBEBook>> fetchEBooks(String token, long categoryId);

    Observable<AlreadySignUpCategoryRes> fetchSignedUpCategories(String token);

    /**
     * This is the synchronous twin of fetchWeiKePartTasks, with the same token and goods id.
     */
    CSWeiKePartTaskListRes fetchWeiKePartTasksSync(String token, int goodsId);

    Observable<SearchGoodsCategoryRes> fetchSearchCategories(String udid);

    Observable<UserFeatureRes> fetchUserFeatures(String key);

    Observable<HomeworkResult> fetchHomeworkResult(String token, int homeworkId);

    /**
     * This is the synchronous twin of fetchKnowledgeDownloadList, with the same udid and goods id.
     */
    CSChapterKnowledgeListDownloadListRes fetchKnowledgeDownloadListSync(String udid, int goodsId);

    /**
     * Emits a plain String rather than a response object, so any parsing is left to the
     * subscriber.
     */
    Observable<String> fetchStringResult(String token, int id);

    /**
     * With SOURCE retention this marker is discarded at compile time, so it exists neither in
     * class files nor through reflection. Only source-level tools can see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SaveType {}
}
