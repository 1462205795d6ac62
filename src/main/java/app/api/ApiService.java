/*
 * Declares the HTTP endpoints the app calls for home page content, the study center, study
 * materials, coupons, gift packs, pay authorization, group buying and referrals, as Retrofit
 * method declarations. Each method maps to one request path. Each parameter is bound by its
 * annotation key, so the key, not the Java parameter name, decides what the server receives.
 * Methods returning rx Observable are meant for RxJava chains, while those returning Call are
 * executed or enqueued by the caller. Several paths are declared twice with different return types
 * or result classes, so one endpoint can serve both styles or be read as different response
 * shapes.
 */
package app.api;

import com.velrono.data.server.coupon.CouponDetailRes;
import com.velrono.data.server.coupon.CouponListRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanCheckRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanGroupRes;
import com.velrono.data.server.integration.share.ShareCrediteRes;
import com.velrono.data.server.invite.reponse.BoughtRes;
import com.velrono.data.server.invite.reponse.InviteInfoRes;
import com.velrono.data.server.invite.reponse.InvitedRes;
import com.velrono.data.server.invite.reponse.UserIntroduceRankRes;
import com.velrono.data.server.invite.reponse.UserIntroduceRes;
import com.velrono.data.server.mall.response.CategoryAndIconListRes;
import com.velrono.data.server.mall.response.FloatWindowRes;
import com.velrono.data.server.mall.response.GoodsGroupIdListRes;
import com.velrono.data.server.mall.response.IconDetailRes;
import com.velrono.data.server.mall.response.RecommendDetailRes;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.velrono.data.server.mall.response.StrategyRes;
import com.velrono.data.server.material.response.MaterialCategoryListRes;
import com.velrono.data.server.material.response.MaterialGroupBeanListRes;
import com.velrono.data.server.material.response.MaterialGroupListRes;
import com.velrono.data.server.newgift.response.GiftCouponRes;
import com.velrono.data.server.newgift.response.GiftEntranceInfoRes;
import com.velrono.data.server.newgift.response.GiftPosterInfoRes;
import com.velrono.data.server.newgift.response.GiftWhetherCanLingquRes;
import com.velrono.data.server.order.HBMiniProAuthorResultRes;
import com.velrono.data.server.order.HBMiniProSignRes;
import com.velrono.data.server.order.HBMonthPayPermissionRes;
import com.velrono.data.server.order.JdIOURes;
import com.velrono.data.server.order.PayDiscountActivityRes;
import com.velrono.data.server.order.ProxySignDetailRes;
import com.velrono.data.server.order.entity.SignServicesEntranceInfoRes;
import com.velrono.data.server.response.AppCategoryRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.CountDownRes;
import com.velrono.data.server.response.GoodsDictRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.LongRes;
import com.velrono.data.server.response.NewBannerListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.response.StudyCenterBannerRes;
import com.velrono.data.server.response.StudyReportBeanRes;
import com.velrono.data.server.response.UploadImageRes;
import com.velrono.data.server.response.UserCategoryRes;
import com.velrono.data.server.sc.reponse.ExamServiceCenterRes;
import com.velrono.data.server.sc.reponse.ExamServiceRes;
import com.velrono.data.server.sc.reponse.OutDayGoodsRes;
import com.velrono.data.server.sc.reponse.QuestionSetCategoryListRes;
import com.velrono.data.server.sc.reponse.QuestionSetSecondCategoryListRes;
import com.velrono.data.server.sc.reponse.SCHomeLiveCourseRes;
import com.velrono.data.server.sc.reponse.SCLiveCalendarRes;
import com.velrono.data.server.sc.reponse.SCNewCourseCountRes;
import com.velrono.data.server.sc.reponse.SCUserCourseListRes;
import com.velrono.data.server.sc.reponse.SCUserDealInstructRes;
import com.velrono.data.server.sc.reponse.SCWelcomeTipsRes;
import com.velrono.data.server.sc.reponse.UserBuyGoodsSecondCategoryRes;
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes;
import com.velrono.data.server.wechatsale.response.WechatSaleRes;
import com.lorlanex.android.platform.server.BaseRes;

import app.data.api.ApiConfig;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit only turns the methods into requests, so baseUrl, which an interface makes public,
 * static and final, is just a constant copied from ApiConfig for whoever builds the client. Users
 * are identified by either a passport or a zaltenex_token parameter, depending on the endpoint.
 * Most list calls page with from and rows. Boxed Integer parameters left null are dropped from the
 * query, while primitive ints are always sent, with 0 when unset. Each Integer[] catgIds entry
 * becomes its own catgIds query pair. Paths starting with a slash resolve from the host root; the
 * getMultipleAd path has none, so it resolves against the base URL's own path.
 */
public interface ApiService {

    // 接口基础地址
    String baseUrl = ApiConfig.baseUrl;

    /**
     * 获取主页banner
     */
    @GET("/app/home/v1/getBannerList")
    Observable<NewBannerRes> getBannerList(@Query("terminal") String terminal, @Query("status") int status,
                                           @Query("secondCategory") int secondCategory, @Query("strategyId") Integer strategyId,
                                           @Query("strategyTop") Integer strategyTop);

    /**
     * 获取图标列表
     */
    @GET("/goodsController/getAIAppCategoryList")
    Observable<AppCategoryRes> getAiAppCategoryList(@Query("secondCategory") int secondCategory);

    /**
     * 获取图标列表
     */
    @GET("/app/home/v1/getAppIconList")
    Observable<CategoryAndIconListRes> getAppIconList(@Query("secondCategory") int secondCategory, @Query("strategyId") Integer strategyId,
                                                      @Query("strategyTop") Integer strategyTop);

    /**
     * 获取图标详情
     */
    @GET("/goodsController/getIconById")
    Observable<IconDetailRes> getIconById(@Query("id") long id);

    /**
     * 获取首页直播课列表
     */
    @GET("/app/home/v1/getLiveCourseList")
    Observable<HomeLiveListRes> getLiveCourseList(@Query("passport") String passport, @Query("secondCategory") int secondCategory,
                                                  @Query("from") int from, @Query("rows") int rows, @Query("strategyId") Integer strategyId,
                                                  @Query("strategyTop") Integer strategyTop);

    /**
     * 获取更多推荐
     */
    @GET("/app/home/v1/getMoreRecommendList")
    Observable<RecommendListRes> getMoreRecommendList(@Query("passport") String passport, @Query("secondCategory") int secondCategory,
                                                      @Query("strategyId") Integer strategyId,
                                                      @Query("strategyTop") Integer strategyTop);

    /**
     * 获取更多推荐 - 详情
     */
    @GET("/app/home/v1/getMoreRecommendDetail")
    Call<RecommendDetailRes> getMoreRecommendDetail(@Query("ids") String ids, @Query("type") int type);

    /**
     * 获取倒计时时间
     */
    @GET("/tiku/getCountdown")
    Observable<CountDownRes> getCountdown(@Query("secondCategory") int secondCategory, @Query("year") int year);

    /**
     * 获取倒计时时间
     */
    @GET("/al/v3/getAlCountDown")
    Observable<CountDownRes> getAlCountDown(@Query("passport") String passport, @Query("secondCategory") int secondCategory,
                                            @Query("year") int year, @Query("productId") long productId,
                                            @Query("categoryId") int categoryId);

    /**
     * 获取精品推荐列表
     */
    @GET("/app/home/v1/getGoodsGroupIdList")
    Observable<GoodsGroupIdListRes> getGoodsGroupIdList(
            @Query("passport") final String passport,
            @Query("secondCategory") final int secondCategory,
            @Query("type") final int type,
            @Query("strategyId") Integer strategyId,
            @Query("strategyTop") Integer strategyTop);

    /**
     * 获取精品推荐列表
     */
    @GET("/app/home/v1/getGoodsGroupByIds")
    Call<GoodsGroupRes> getGoodsGroupsByIds(
            @Query("goodsGroupIds") String goodsGroupIds);

    /**
     * 根据广告版位和广告位获取广告
     */
    @GET("/content/ad/getAd")
    Observable<StudyCenterBannerRes> getAdByType(@Query("adType") int adType, @Query("type") int type, @Query("id") long id);

    /**
     * 根据二级类别和广告位获取广告
     */
    @GET("/content/ad/getAd")
    Observable<StudyCenterBannerRes> getAdBySecondCategory(@Query("adType") int adType,
                                                           @Query("zaltenex_token") String zaltenexToken,
                                                           @Query("secondCategoryId") long secondCategoryId);

    /**
     * 获取首页浮窗对象
     */
    @GET("/goodsController/getFloatWindow")
    Observable<FloatWindowRes> getFloatWindow(@Query("secondCategoryId") int secondCategoryId, @Query("status") int status,
                                              @Query("terminal") int terminal);

    /**
     * 获取课程的助学老师和班主任信息
     */
    @GET("/op/assist/getCourseAssist")
    Observable<WechatSaleRes> getCourseAssist(@Query("zaltenex_token") String zaltenexToken, @Query("secondCategory") int secondCategory);

    /**
     * 记录用户头像更新
     */
    @GET("/content/recordUserUpdateFaceUrl")
    Observable<BaseRes> recordUserFaceUrl(@Query("zaltenex_token") String zaltenex_token);

    /**
     * 上传课程订阅分享统计
     */
    @GET("/sc/uploadMemSubscribeShare")
    Observable<ShareCrediteRes> uploadMemSubscribeShare(@Query("zaltenex_token") String zaltenex_token,@Query("type") int payType,
             @Query("contentType") int contentType ,@Query("taskId") int taskId, @Query("contentId") long contentId);

    /**
     * 订阅直播课程
     */
    @FormUrlEncoded
    @POST("/app/home/v1/subscribeLiveLesson")
    Observable<WechatSaleRes> subscribeLiveLesson(@Field("passport") String passport,
                                                  @Field("liveSubscribeLessonId") long liveSubscribeLessonId,
                                                  @Field("source") int source,
                                                  @Field("templateTerminalType") int templateTerminalType,
                                                  @Field("belongPage") String belongPage,
                                                  @Field("seatNum") String seatNum,
                                                  @Field("strategId") int strategId,
                                                  @Field("strategName") String strategName,
                                                  @Field("strategBelongExam") String strategBelongExam,
                                                  @Field("strategSortNum") int strategSortNum);

    /**
     * 获取用户升级课程列表
     */
    @GET("/uc/study/getUserUpgradeList")
    Observable<GoodsGroupRes> getUserUpgradeList(@Query("zaltenex_token") String zaltenexToken, @Query("orderId") long orderId,
                                                 @Query("originId") long originId);
    /**
     * 根据课程ID获取该课程推荐搭配课程信息
     */
    @GET("/uc/study/getRecommendListByGoodsId")
    Call<GoodsGroupRes> getRecommendListByGoodsId(@Query("zaltenex_token") String zaltenexToken, @Query("goodsId") long goodsId);

    /**
     * This hits the same path as getUserUpgradeList but returns a Call for direct execute or
     * enqueue. The annotation keys decide what is sent: the first long, named id, goes out as
     * orderId, and the second, named orderId, goes out as originId. Callers must therefore pass
     * arguments in the same order as getUserUpgradeList, whatever the Java names suggest.
     */
    @GET("/uc/study/getUserUpgradeList")
    Call<GoodsGroupRes> fetchUserUpgradeList(@Query("zaltenex_token") String zaltenex_token , @Query("orderId") long id ,
                                             @Query("originId") long orderId);


    /**
     * 根据课程ID获取该课程推荐搭配课程信息
     */
    @GET("/uc/study/getRecommendListByGoodsId")
    Observable<GoodsGroupRes> fetchRecommendListByGoodsId(@Query("zaltenex_token") String zaltenex_token , @Query("goodsId") long id);

    /**
     * 获取考试服务
     */
    @GET("/uc/study/getGoodsServicesList")
    Observable<ExamServiceRes> getGoodsServicesList(@Query("zaltenex_token") String zaltenexToken, @Query("goodsId")
                                                    long goodsId, @Query("orderId")long orderId,
                                                    @Query("buyType")int buyType);

    /**
     * 获取考试服务中心
     */
    @GET("/uc/study/getUserServicesList")
    Observable<ExamServiceCenterRes> getUserServicesList(@Query("zaltenex_token") String zaltenexToken,
                                                         @Query("from")int from,
                                                         @Query("rows")int rows);

    /**
     * 获取科目学习报告
     */
    @GET("/uc/studyReport/getCategoryStudyReport")
    Observable<StudyReportBeanRes> getCategoryStudyReport(@Query("passport") String passport,
                                                          @Query("goodsId") long goodsId,
                                                          @Query("categoryId") long categoryId);

    /**
     * 获取助学老师ID
     */
    @GET("/assistSys/teacher/getTeacherIdByStudyId")
    Call<LongRes> getTeacherIdByStudentId(@Query("passport") String passport,
                                          @Query("studentId") long studentId);

    /**
     * 获取考试服务入口信息
     */
    @GET("/goodsController/getSignServicesEntranceInfo")
    Call<SignServicesEntranceInfoRes> getSignServicesEntranceInfo(@Query("passport") String passport,
                                                                  @Query("goodsId") long goodsId,
                                                                  @Query("buyOrderId") long buyOrderId);

    /**
     * 获取优惠券详情
     */
    @GET("/uc/coupon/detail")
    Observable<CouponDetailRes> getCouponInstDetail(@Query("zaltenex_token") String zaltenexToken,
                                                    @Query("couponInstId") long couponInstId);

    /**
     * 优惠码兑换优惠券
     */
    @GET("/uc/coupon/codeExchangeCoupon")
    Observable<BaseRes> codeExchangeCoupon(@Query("zaltenex_token") String zaltenexToken,
                                           @Query("couponCode") String couponCode);

    /**
     * 获取优惠券可用的商品列表
     */
    @GET("/sales/getGoodsGroupListByCouponId")
    Observable<GoodsGroupRes> getGoodsGroupListByCouponId(@Query("zaltenex_token") String zaltenexToken, @Query("couponId") long couponId,
                                                          @Query("from") int from, @Query("rows") int rows);

    /**
     * 获取优惠券可用的商品列表
     */
    @GET("/sales/getGoodsGroupListByCouponId")
    Call<GoodsGroupRes> fetchGoodsGroupListByCouponId(@Query("zaltenex_token") String zaltenexToken, @Query("couponId") long couponId,
                                                     @Query("from") int from, @Query("rows") int rows);
    /**
     * 获取我已购买的商品课程
     */
    @GET("/uc/study/getList")
    Observable<SCUserCourseListRes> getStudyCourseList(@Query("zaltenex_token") String zaltenexToken, @Query("secondCategory") Integer secondCategory,
                                                       @Query("goodsType") int goodsType, @Query("validType") int validType,
                                                       @Query("showType") int showType, @Query("refresh") int refresh,
                                                       @Query("from") int from, @Query("rows") int rows);

    /**
     * 获取用户拥有的分组资料
     */
    @GET("/uc/study/file/getUserFileGroupList")
    Observable<MaterialGroupListRes> getUserFileGroupList(@Query("zaltenex_token") String zaltenexToken,
                                                          @Query("from") int from, @Query("rows") int rows);

    /**
     * 获取指定分组下面资料
     */
    @GET("/uc/study/file/getGroupList")
    Observable<MaterialGroupBeanListRes> getMaterialGroupList(@Query("zaltenex_token") String zaltenexToken,
                                                              @Query("goodsId") int goodsId,
                                                              @Query("categoryId") Integer categoryId,
                                                              @Query("from") int from,
                                                              @Query("rows") int rows);

    /**
     * 获取公共分组资料
     */
    @GET("/uc/study/file/getCommonGroupList")
    Observable<MaterialGroupBeanListRes> getCommonGroupList(@Query("zaltenex_token") String zaltenexToken,
                                                            @Query("from") int from,
                                                            @Query("rows") int rows);

    /**
     * 获取分组列表，类别列表
     */
    @GET("/uc/study/file/getCategoryList")
    Observable<MaterialCategoryListRes> getMaterialCategoryList(@Query("zaltenex_token") String zaltenexToken,
                                                                @Query("goodsId") Integer goodsId);

    /**
     * 获取直播日历
     */
    @GET("/uc/study/getLiveListByDay")
    Observable<SCLiveCalendarRes> getLiveListByDay(@Query("zaltenex_token") String zaltenexToken,
                                                   @Query("startTime") long startTime,
                                                   @Query("endTime") long endTime);

    /**
     * 获取未来7天的直播课程
     */
    @GET("/uc/study/next7DaysList")
    Observable<SCHomeLiveCourseRes> getNext7DaysList(@Query("zaltenex_token") String zaltenexToken);

    /**
     * 获取用户已购商品的二级类别
     */
    @GET("/uc/study/getUserBuyGoodsSecondCategory")
    Observable<UserBuyGoodsSecondCategoryRes> getUserBuyGoodsSecondCategory(@Query("zaltenex_token") String zaltenexToken);

    /**
     * 获取助教班主任信息
     */
    @GET("/op/assist/bindCourseAssist")
    Observable<BindWechatSaleRes> bindCourseAssist(@Query("zaltenex_token") String zaltenexToken,
                                                   @Query("secondCategory") int secondCategory,
                                                   @Query("module") String module);

    /**
     * 获取助教班主任信息【首页】
     */
    @GET("/app/home/v1/bindCourseAssist")
    Observable<BindWechatSaleRes> bindAppCourseAssist(@Query("zaltenex_token") String zaltenexToken,
                                                   @Query("secondCategory") int secondCategory,
                                                   @Query("module") String module);

    /**
     * 获取直播课讲师
     */
    @GET("/op/assist/getTeacherById")
    Call<WechatSaleRes> getTeacherById(@Query("id") long id);

    /**
     * 获取订单的老师并绑定
     */
    @GET("/op/assist/getTeacherAndBind")
    Call<WechatSaleRes> getTeacherAndBind(@Query("zaltenex_token") String zaltenexToken, @Query("orderId") long orderId);

    /**
     * 查看课程关联的助教班主任/讲师信息
     */
    @GET("/op/assist/getCourseTeacher")
    Observable<WechatSaleRes> getCourseTeacher(@Query("groupId") long groupId);

    /**
     * 获取用户拥有的题库分组信息
     */
    @GET("/study/file/getCategoryList")
    Observable<QuestionSetSecondCategoryListRes> getQuestionSetSecondCategoryList(@Query("zaltenex_token") String zaltenexToken);

    /**
     * 获取资料问题集分组列表
     */
    @GET("/study/file/getCategoryList")
    Observable<QuestionSetCategoryListRes> getQuestionSetCategoryList(@Query("zaltenex_token") String zaltenexToken,
                                                                      @Query("secondCategory") Integer secondCategory);

    /**
     * 获取直播助教
     */
    @GET("/op/assist/getLiveAssist")
    Observable<WechatSaleRes> getLiveAssist(@Query("zaltenex_token") String zaltenexToken, @Query("liveId") long liveId);

    /**
     * 获取新课程数量
     */
    @GET("/uc/study/getNewCourseCount")
    Observable<SCNewCourseCountRes> getNewCourseCount(@Query("zaltenex_token") String zaltenexToken);

    /**
     * 根据课程二级类别获取推荐套餐列表
     */
    @GET("/uc/study/getRecommendListBySecondCategory")
    Observable<GoodsGroupRes> getRecommendListBySecondCategory(@Query("passport") String passport,
                                                               @Query("secondCategory") int secondCategory,
                                                               @Query("type") int type);

    /**
     * 获取欢迎信息
     */
    @GET("/uc/study/getWelcomeInfo")
    Observable<SCWelcomeTipsRes> getWelcomeInfo(@Query("zaltenex_token") String zaltenexToken);

    /**
     * 根据服务类型获取推荐的商品包
     */
    @GET("/uc/study/getRecommendListByServiceType")
    Observable<GoodsGroupRes> getRecommendListByServiceType(@Query("zaltenex_token") String zaltenexToken,
                                                            @Query("type") long type,
                                                            @Query("secondCategory") int secondCategory);

    /**
     * 获取商品字典信息
     */
    @GET("/goodsController/getGoodsDict")
    Observable<GoodsDictRes> getGoodsDict(@Query("dictKey") String dictKey);

    /**
     * 获取用户学习协议
     */
    @GET("/uc/study/getUserDealInstruct")
    Observable<SCUserDealInstructRes> getUserDealInstruct(@Query("zaltenex_token") String zaltenex_token);

    /**
     * 获取可能要过期的科目
     */
    @GET("/uc/study/getExpiringOverGoods")
    Observable<OutDayGoodsRes> getExpiringOverGoods(@Query("zaltenex_token") String zaltenex_token);

    /**
     * 是否可以领取礼包
     */
    @GET("/op/gift/canDraw")
    Observable<GiftWhetherCanLingquRes> canDrawGift(@Query("zaltenex_token") String zaltenex_token);

    /**
     * 领取优惠券的状态：已领取过/未领取
     */
    @GET("/op/gift/canDraw")
    Observable<BaseRes> getCanDrawGiftStatus(@Query("zaltenex_token") String zaltenex_token);

    /**
     * 获取礼包优惠券列表
     */
    @GET("/app/home/v1/getCouponList")
    Observable<GiftCouponRes> getCouponList(@Query("passport") String passport);

    /**
     * 礼包入口信息
     */
    @GET("/op/gift/getEntranceInfo")
    Observable<GiftEntranceInfoRes> getGiftEntranceInfo();

    /**
     * 获取分享海报信息
     */
    @GET("/op/gift/getPosterInfo")
    Observable<GiftPosterInfoRes> getGiftPosterInfo(@Query("zaltenex_token") String zaltenex_token,
                                                    @Query("gid") long gid, @Query("id") long id);

    /**
     * This list pages with pageNo and pageSize, unlike the from and rows offset pairs used by the
     * other list calls here. Page-based values must not be converted into offsets. The long
     * parameter secondCategoryId is sent under the key secondCategory. The caller is identified by
     * passport, not by zaltenex_token.
     */
    @GET("/sales/getCouponDetailListBySecondCategory")
    Observable<CouponListRes> getCouponDetailListBySecondCategory(@Query("passport") String passport,
                                                                  @Query("secondCategory") long secondCategoryId,
                                                                  @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取用户学习相关考试ID
     */
    @FormUrlEncoded
    @POST("/uc/getUserRelatedExams")
    Observable<UserCategoryRes> getUserRelatedExams(@Field("passport") String passport, @Field("type") int type,
                                                    @Field("intentionSortId") int intentionSortId);

    /**
     * 保存用户学习相关考试ID
     */
    @FormUrlEncoded
    @POST("/uc/saveUserRelatedExam")
    Observable<BooleanRes> saveUserRelatedExam(@Field("passport") String passport, @Field("type") int type,
                                               @Field("examIds") String ids);

    /**
     * 获取某个指定优惠券
     */
    @GET("/sales/couponDetail")
    Observable<CouponDetailRes> getCouponDetail(@Query("zaltenex_token") String zaltenexToken,
                                                @Query("couponId") long couponId);

    /**
     * 获取商品的大促优惠券
     */
    @GET("/sales/getGreatSaleCoupon")
    Observable<CouponDetailRes> getGreatSaleCoupon(@Query("zaltenex_token") String zaltenexToken,
                                                   @Query("goodsIds") String goodsIds);

    /**
     * 获取公众号信息
     */
    @GET("/uc/study/getOfficialAccount")
    Call<WechatSaleRes> getOfficialAccount(@Query("zaltenex_token") String zaltenexToken,
                                           @Query("secondCategory") int secondCategory);

    /**
     * 上报策略点击
     */
    @FormUrlEncoded
    @POST("/app/home/v1/uploadStrategyClick")
    Observable<BooleanRes> uploadStrategyClick(@Field("strategyId") int strategyId,
                                               @Field("strategyType") int strategyType);

    /**
     * 首页策略列表
     */
    @GET("/app/home/v1/getStrategyList")
    Observable<StrategyRes> getStrategyList(@Query("passport") String passport, @Query("secondCategory") int secondCategory);

    /**
     * 根据ID获取广告
     */
    @GET("/content/ad/getBannerById")
    Observable<StudyCenterBannerRes> getBannerById(@Query("id") long id);

    /**
     * 获取多个banner广告
     */
    @GET("content/ad/getMultipleAd")
    Observable<NewBannerListRes> getMultipleAds(@Query("secondCategoryId") String secondCategoryId,
                                                @Query("zaltenex_token") String zaltenexToken,
                                                @Query("terminal") int terminal,
                                                @Query("from") int from, @Query("rows") int rows);

    /**
     * 上传图片
     */
    @POST("/api/upload/form/images")
    Observable<UploadImageRes> uploadFormImagesRx(@Body RequestBody fileRequestBody);
    @POST("/api/upload/form/images")
    Call<UploadImageRes> uploadFormImages(@Body RequestBody fileRequestBody);

    /**
     * 是否已有支付授权
     */
    @GET("/buy/hasPayAuthor")
    Observable<HBMiniProAuthorResultRes> hasPayAuthor(@Query("passport") String passport,
                                                      @Query("chId") String chId,
                                                      @Query("payMethod") String payMethod,
                                                      @Query("platform") String platform,
                                                      @Query("catgIds") Integer catgIds[]
    );

    /**
     * 获取支付授权
     */
    @GET("/buy/payAuthor")
    Observable<HBMiniProAuthorResultRes> getPayAuthor(@Query("passport") String passport,
                                                      @Query("chId") String chId,
                                                      @Query("payMethod") String payMethod,
                                                      @Query("platform") String platform,
                                                      @Query("catgIds") Integer catgIds[],
                                                      @Query("authCode") String authCode
    );

    /**
     * 是否可以使用花呗分期
     */
    @GET("/buy/canUseFq")
    Observable<HBMonthPayPermissionRes> checkCanUseFq(@Query("passport") String passport,
                                                             @Query("chId") String chId,
                                                             @Query("payMethod") String payMethod,
                                                             @Query("platform") String platform,
                                                             @Query("catgIds") Integer catgIds[],
                                                             @Query("money") double money,
                                                             @Query("stageCount") int stageCount
    );

    /**
     * 获取支付授权签名
     */
    @GET("/buy/getAuthorSign")
    Observable<HBMiniProSignRes> getAuthorSign(@Query("passport") String passport,
                                                            @Query("chId") String chId,
                                                            @Query("payMethod") String payMethod,
                                                            @Query("platform") String platform,
                                                            @Query("catgIds") Integer catgIds[]

    );

    /**
     * 查看代报名信息
     */
    @GET("/sheetOption/getSheetDetail")
    Observable<ProxySignDetailRes> getSheetDetail(@Query("passport") String passport,
                                                  @Query("buyOrderId") long buyOrderId,
                                                  @Query("goodsId") long goodsId);


    /**
     * 检查是否可以拼团
     */
    @GET("/buy/pintuan/insertFlag")
    Observable<GoodsPintuanCheckRes> insertPintuanFlag(@Query("passport") String passport, @Query("groupId") long id);

    /**
     * 查询参团列表
     */
    @GET("/buy/pintuan/queryBuyOrderGroupVO")
    Call<GoodsPintuanGroupRes> queryPintuanGroupOrders(@Query("courseId") int courseId, @Query("from") int from, @Query("rows") int count);

    /**
     * 获取用户分销信息
     */
    @GET("/uc/getUserIntroduce")
    Observable<UserIntroduceRes> getUserIntroduce(@Query("passport") String passport);

    /**
     * 买过商品的用户分销列表
     */
    @GET("/uc/getMyIntroduce")
    Observable<BoughtRes> getMyIntroduceBought(@Query("zaltenex_token") String token, @Query("from") int from, @Query("rows") int rows);

    /**
     * 送分销券的用户分销列表
     */
    @GET("/uc/getMyIntroduce")
    Observable<InvitedRes> getMyIntroduce(@Query("zaltenex_token") String token, @Query("from") int from, @Query("rows") int rows);

    /**
     * 送分销券的用户分销列表
     */
    @GET("/uc/getMyIntroduce")
    Observable<InvitedRes> getMyIntroducedInvited(@Query("passport") String passport);

    /**
     * 获取分销榜
     */
    @GET("/uc/getUserIntroduceRank")
    Observable<UserIntroduceRankRes> getUserIntroduceRank(@Query("passport") String passport);

    /**
     * 获取分销活动信息
     */
    @GET("/saleMan/activity")
    Observable<InviteInfoRes> getSaleManActivity(@Query("type") int type);
    /**
     * 获取支付优惠活动列表
     */
    @GET("/sales/getIouActivityList")
    Observable<PayDiscountActivityRes> getIouActivityList(@Query("orderCode") String orderCode,
                                                          @Query("type") int type,
                                                          @Query("paymentAmount") double paymentAmount,
                                                          @Query("goodsList") String goodsList);


    /**
     * 获取京东优惠活动
     */
    @GET("/sales/getJdIouActivity")
    Observable<JdIOURes> getJdIouActivity(@Query("orderCode") String orderCode,
                                          @Query("paymentAmount") double paymentAmount);
}
