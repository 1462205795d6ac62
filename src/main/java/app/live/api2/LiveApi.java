/*
 * Declares Retrofit endpoints for the live module: listing live sessions, subscribing to a live
 * lesson through two server paths, and checking room access. The list request exists both as a
 * plain Call and as an RxJava 3 Observable, while checkAuthority returns an RxJava 1 Observable.
 * Callers must therefore use the matching Rx library for each method.
 */
package app.live.api2;

import com.velrono.data.server.response.CheckAuthorityRes;
import com.velrono.data.server.wechatsale.response.WechatSaleRes;
import com.lorlanex.android.apps.common.live.response.LiveListRes;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LiveApi {

    /**
     * Returns a Retrofit Call that is not sent until the caller executes or enqueues it. Page and
     * size are boxed Integers, so passing null leaves that parameter out of the query.
     */
    @GET("/hqqtcms/getLives")
    Call<LiveListRes> getLiveList(@Query("examList") String examList,
                                 @Query("keyword") String keyword,
                                 @Query("pageNo") Integer page,
                                 @Query("pageSize") Integer size,
                                 @Query("passport") String passport,
                                 @Query("userExamList") String userExamList);

    /**
     * Same request as getLiveList, delivered as an RxJava 3 Observable that sends it on
     * subscription.
     */
    @GET("/hqqtcms/getLives")
    Observable<LiveListRes> getLiveListRx(@Query("examList") String examList,
                                  @Query("keyword") String keyword,
                                  @Query("pageNo") Integer page,
                                  @Query("pageSize") Integer size,
                                  @Query("passport") String passport,
                                  @Query("userExamList") String userExamList);

    /**
     * Form-encoded POST whose Java parameter names differ from the wire names: saleId goes out as
     * liveSubscribeLessonId, productLine as templateTerminalType, liveId as belongPage and
     * extraData as seatNum.
     */
    @POST("/app/home/v1/subscribeLiveLesson")
    @FormUrlEncoded
    Observable<WechatSaleRes> subscribeLiveLesson(@Field("passport") String passport,
                                          @Field("liveSubscribeLessonId") long saleId,
                                          @Field("source") int source,
                                          @Field("templateTerminalType") int productLine,
                                          @Field("belongPage") String liveId,
                                          @Field("seatNum") String extraData,
                                          @Field("strategId") int strategyId,
                                          @Field("strategName") String strategyName,
                                          @Field("strategBelongExam") String strategyExam,
                                          @Field("strategSortNum") int strategySort);

    /**
     * Takes the same fields as subscribeLiveLesson but posts to the study path, so a field change
     * must be made in both methods.
     */
    @POST("/uc/study/subscribeLiveLesson")
    @FormUrlEncoded
    Observable<WechatSaleRes> subscribeLiveLessonForStudy(@Field("passport") String passport,
                                          @Field("liveSubscribeLessonId") long saleId,
                                          @Field("source") int source,
                                          @Field("templateTerminalType") int productLine,
                                          @Field("belongPage") String liveId,
                                          @Field("seatNum") String extraData,
                                          @Field("strategId") int strategyId,
                                          @Field("strategName") String strategyName,
                                          @Field("strategBelongExam") String strategyExam,
                                          @Field("strategSortNum") int strategySort);

    /**
     * Whether the user may enter the live room of class clsId. Returns an RxJava 1 Observable,
     * unlike the calls above.
     */
    @GET("/live/checkAuthority")
    rx.Observable<CheckAuthorityRes> checkAuthority(@Query("clsId") int clsId,
                                                    @Query("passport") String passport);
}
