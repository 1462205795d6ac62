package api.studycenter;

import com.velrono.data.server.response.StudyCenterMP3LastStudyRes;
import com.velrono.data.server.response.StudyCenterMP3LessonRes;
import com.velrono.data.server.sc.reponse.RealHadAddTeacherRes;
import com.velrono.data.server.sc.reponse.SCCategoryGroupInfoRes;
import com.velrono.data.server.sc.reponse.SCCourseDetailRes;
import com.velrono.data.server.sc.reponse.SCCourseDownloadGoodsListRes;
import com.velrono.data.server.sc.reponse.SCCourseDownloadListRes;
import com.velrono.data.server.sc.reponse.SCFileResourceRes;
import com.velrono.data.server.sc.reponse.SCLastUserGoodsVideoLogRes;
import com.velrono.data.server.sc.reponse.SCLastUserVideoLogRes;
import com.velrono.data.server.sc.reponse.SCListBuyProductRes;
import com.velrono.data.server.sc.reponse.SCQuestionBankRes;
import com.velrono.data.server.sc.reponse.SCSaveGoodsCategorySortRes;
import com.velrono.data.server.sc.reponse.SCStudyReportRes;
import com.velrono.data.server.sc.reponse.SCTeacherListRes;
import com.velrono.data.server.sc.reponse.SCUserCourseListV2Res;
import com.velrono.data.server.sc.reponse.SCUserCourseLiveRes;
import com.velrono.data.server.wechatsale.response.WechatSaleRes;

import app.data.api.ApiConfig;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit interface. Boxed Integer or Long arguments may be null, and Retrofit then leaves that
 * query or form field out; primitive int arguments are always sent. getAssistTeacherByOrderId
 * sends the token as passport rather than zaltenex_token, and getStudyReportByGoodsId sends goodsId
 * as gid. getCourseLive and getTeacherListByGoods take ids joined by commas, e.g. goods 101 and
 * 102 become "101,102". saveGoodsCategorySort is form-encoded, so its fields travel in the POST
 * body.
 */
public interface StudyCenterApi {

    /**
     * Paths starting with "/" resolve from the host root and drop any path part of this base URL.
     * The few paths without the slash, such as "uc/study/getLatestUserVideoLog", resolve relative
     * to it. Both forms give the same URL only while studyUrl points at the host root.
     */
    String baseUrl = ApiConfig.studyUrl;

    /**
     * 获取所有课程最后一次播放视频历史记录
     * @param zaltenexToken  登录令牌
     * @return SCLastUserGoodsVideoLogRes
     */
    @GET("uc/study/getLatestUserVideoLog")
    Observable<SCLastUserGoodsVideoLogRes> getLatestVideoLog(@Query("zaltenex_token") String zaltenexToken);

    /**
     * 获取课节下的课件列表
     * @param zaltenexToken 用户令牌
     * @param lessonId 课节ID
     * @param lessonType 课节类型
     * @return SCFileResourceRes
     */
    @GET("/uc/study/file/getFileResourceByLessonId")
    Observable<SCFileResourceRes> getFileResource(@Query("zaltenex_token") String zaltenexToken, @Query("lessonId") int lessonId, @Query("lessonType") int lessonType);

    /**
     * 商品课程下的课件列表
     * @param zaltenexToken 用户令牌
     * @param downLabel 下载标签
     * @param lessonType 课节类型
     * @param productId 产品id
     */
    @GET("/uc/study/file/batchDownloadResourceByProductId")
    Observable<SCCourseDownloadListRes> getDownloadListByProduct(@Query("zaltenex_token") String zaltenexToken,
                                                                 @Query("downLabel") int downLabel,
                                                                 @Query("lessonType") int lessonType,
                                                                 @Query("productId") int productId);

    /**
     * Goods-level counterpart of getDownloadListByProduct, filtered by categoryId rather than by
     * lessonType.
     */
    @GET("/uc/study/file/batchDownloadResourceByGoodsId")
    Observable<SCCourseDownloadGoodsListRes> getDownloadListByGoods(@Query("zaltenex_token") String zaltenexToken,
                                                                    @Query("downLabel") int downLabel,
                                                                    @Query("categoryId") int categoryId,
                                                                    @Query("goodsId") int goodsId,
                                                                    @Query("productShowBatchFlag") int productShowBatchFlag);

    /**
     * A null goodsId is left out of the query rather than sent empty.
     */
    @GET("/uc/study/getLastUserVideoLogByGoodsId")
    Observable<SCLastUserVideoLogRes> getLastVideoLogByGoods(@Query("zaltenex_token") String zaltenexToken, @Query("goodsId") Integer goodsId);

    /**
     * from and rows page the list. A null secondCategory omits that parameter from the query.
     */
    @GET("/uc/study/v2/getList")
    Observable<SCUserCourseListV2Res> getUserCourseListV2(@Query("zaltenex_token") String zaltenexToken,
                                                          @Query("secondCategory") Integer secondCategory,
                                                          @Query("goodsType") int goodsType,
                                                          @Query("viewStatus") int viewStatus,
                                                          @Query("from") int from,
                                                          @Query("rows") int rows);

    /**
     * 获得课表数据
     *
     * @param passport  当前用户的token
     * @param goodsId   课程id
     * @param orderId   订单id
     * @return 课表数据
     */
    @GET("/uc/study/getCourseDetail")
    Observable<SCCourseDetailRes> getCourseDetail(
            @Query("zaltenex_token") String passport,
            @Query("goodsId") Integer goodsId,
            @Query("orderId") Long orderId
    );


    /**
     * 获得课表数据-组课
     *
     * @param passport 当前用户的token
     * @param buyType  商品购买类型
     * @param goodsId  课程id
     * @param orderId  订单id
     * @return 课表数据
     */
    @GET("/uc/study/categoryGroupInfo")
    Observable<SCCategoryGroupInfoRes> getCategoryGroupInfo(
            @Query("zaltenex_token") String passport,
            @Query("buyType") Integer buyType,
            @Query("categoryId") Long categoryId,
            @Query("goodsId") Integer goodsId,
            @Query("orderId") Long orderId,
            @Query("electiveShowFlag") Integer electiveShowFlag);

    /**
     * 是否显示查看老师好友
     *
     * @param passport 当前用户的token
     * @param orderId  订单id
     */
    @GET("uc/study/isRealHadAddTeacher")
    Observable<RealHadAddTeacherRes> isRealHadAddTeacher(
            @Query("zaltenex_token") String passport,
            @Query("orderId") Long orderId);


    /**
     * 组课-拉取某个商品分类的课程
     *
     * @param passport  当前用户的token
     * @param orderId   订单id
     * @param buyType   商品购买类型
     * @param goodsId   课程id
     */
    @GET("/uc/study/listGoodsCategorySort")
    Observable<SCListBuyProductRes> listGoodsCategorySort(
            @Query("zaltenex_token") String passport,
            @Query("orderId") Long orderId,
            @Query("buyType") Integer buyType,
            @Query("goodsId") Integer goodsId
    );

    /**
     * 获取MP3最后播放信息
     *
     * @param passport  当前用户的token
     * @param goodsId   课程id
     * @param productId 产品id
     */
    @GET("/uc/getLastUserAudioLog")
    Observable<StudyCenterMP3LastStudyRes> getLastAudioLog(
            @Query("zaltenex_token") String passport,
            @Query("goodsId") Long goodsId,
            @Query("productId") Long productId
    );

    /**
     * 获取用户的音频课节列表
     *
     * @param passport  当前用户的token
     * @param goodsId   课程id
     * @param orderId   订单id
     * @param productId 产品id
     */
    @GET("/uc/getUserAudioLessonList")
    Observable<StudyCenterMP3LessonRes> getAudioLessonList(
            @Query("zaltenex_token") String passport,
            @Query("goodsId") Long goodsId,
            @Query("orderId") Long orderId,
            @Query("productId") Long productId
    );

    /**
     * 我的课程-拉取直播课数据
     *
     * @param passport 当前用户的token
     * @param goodsIds 所有课程id,以逗号分隔
     */
    @GET("/uc/study/getCourseLive")
    Observable<SCUserCourseLiveRes> getCourseLive(
            @Query("zaltenex_token") String passport,
            @Query("goodsIds") String goodsIds
    );

    /**
     * 保存商品分类排序
     *
     * @param passport 当前用户的token
     * @param categorySortList 需要保存排序的分类id集合
     * @param goodsId 课程id
     * @param orderId 订单id
     */
    @FormUrlEncoded
    @POST("/uc/study/saveGoodsCategorySort")
    Observable<SCSaveGoodsCategorySortRes> saveGoodsCategorySort(
            @Field("zaltenex_token") String passport,
            @Field("categorySortList") String categorySortList,
            @Field("goodsId") Integer goodsId,
            @Field("orderId") Long orderId
    );

    /**
     * 获取助教老师信息
     *
     * @param passport 当前用户的token
     * @param orderId  订单id
     */
    @GET("/uc/study/getAssistTeacherByOrderId")
    Call<WechatSaleRes> getAssistTeacherByOrderId(
            @Query("passport") String passport,
            @Query("orderId") Long orderId);


    /**
     * 获取授课老师信息
     *
     * @param passport 当前用户的token
     * @param goodsIds 所有goodsId,以逗号分隔
     */
    @GET("/uc/study/getTeacherListByUserGoods")
    Call<SCTeacherListRes> getTeacherListByGoods(
            @Query("zaltenex_token") String passport,
            @Query("goodsIds") String goodsIds
    );

    /**
     * 根据goodsId获取题库信息
     *
     * @param passport 当前用户的token
     * @param goodsId  课程id
     * @param prodType 商品类型
     * @param buyType  商品购买类型
     */
    @GET("/uc/study/getUserBuyProdListByGoodsIdAndProdType")
    Observable<SCQuestionBankRes> getUserBuyProdList(
            @Query("zaltenex_token") String passport,
            @Query("goodsId") int goodsId,
            @Query("prodType") int prodType,
            @Query("buyType") int buyType
    );

    /**
     * 获取学习报告数据
     *
     * @param passport 当前用户的token
     * @param goodsId  课程id
     */
    @GET("uc/studyReport/getStudyReportByGoodsId")
    Observable<SCStudyReportRes> getStudyReportByGoodsId(@Query("zaltenex_token") String passport, @Query("gid") Integer goodsId);

}
