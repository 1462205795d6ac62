/*
 * Declares Retrofit endpoints for the shop side of the app: cart changes, payment methods and
 * instalment fees, apply forms, credit-task notices, discovery articles, goods group cards and
 * paper content. Each method maps its parameters to query strings for GET or to URL-encoded form
 * fields for POST. The names in the annotations, not the Java parameter names, decide what the
 * server receives. Most calls carry the user's zaltenex_token. All but one return an RxJava
 * Observable; getNewlyUserAnswerDetail returns a retrofit2 Call that the caller must execute or
 * enqueue.
 */
package app.api;

import com.velrono.data.server.discover.response.HomeDiscoverArticleResponse;
import com.velrono.data.server.integration.response.NotifyCreditTaskRes;
import com.velrono.data.server.order.ApplyRes;
import com.velrono.data.server.order.HBFQMoneyDescRes;
import com.velrono.data.server.order.PayMethodListRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.NewlyUserAnswerDetailRes;
import com.velrono.data.server.response.PaperContentRes;
import com.lorlanex.android.platform.server.BaseRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ShopApi {
    /**
     * 获取新用户答题详情
     *
     * @param token token
     */
    @GET("/mobile/v2/homework/get_newly_user_answer_detail")
    retrofit2.Call<NewlyUserAnswerDetailRes> getNewlyUserAnswerDetail(@Query("zaltenex_token") String token,
                                                                    @Query("courseId") long examId,
                                                                    @Query("lesson_id") long paperId,
                                                                    @Query("paragraph_id") long textTotal
    );

    /**
     * Unlike most calls here, this one sends no zaltenex_token, only the goods id and the cart id.
     */
    @GET("/mobile/v2/cart/getApply")
    Observable<ApplyRes> getApply(@Query("goodsId") int goods_id, @Query("cartId") long cartId);

    /**
     * Only the token is sent. A null token drops the parameter from the URL, because Retrofit
     * skips null query values.
     */
    @GET("/mobile/v2/trade/payment")
    Observable<PayMethodListRes> getPaymentMethods(@Query("zaltenex_token") String token);

    /**
     * 拉取花呗分期费用信息
     *
     * @param token    用户标识
     * @param payType  支付方式
     * @param stages   分期数
     * @param money    金额
     */
    @GET("/mobile/v2/trade/hbfqMoneyDesc")
    Observable<HBFQMoneyDescRes> getHbfqMoneyDesc(@Query("zaltenex_token") String token,
                                                  @Query("money") double money,
                                                  @Query("payType") String payType,
                                                  @Query("stages") String stages);

    /**
     * 添加搭配商品到购物车
     */
    @FormUrlEncoded
    @POST("/mobile/v2/cart/addPairsToCart")
    Observable<BaseRes> addPairsToCart(@Field("zaltenex_token") String token,
                                       @Field("goodsId") int cartId,
                                       @Field("parentsId") int parent_goods_id,
                                       @Field("cartId") int goods_id);

    /**
     * 删除购物车商品
     */
    @FormUrlEncoded
    @POST("/mobile/v2/cart/delCartDetail")
    Observable<BaseRes> deleteCartDetail(@Field("zaltenex_token") String token,
                                       @Field("goodsId") int cartId,
                                       @Field("parentsId") int parent_goods_id,
                                       @Field("cartId") int goods_id,
                                       @Field("buyType") int buyType,
                                       @Field("isDelApply") int isDelApply);

    /**
     * Posts a filled apply form into the cart as a URL-encoded body, linked to its parent cart row
     * and parent goods through parentsCartId and parentsGoodsId. Province, city and exam date go
     * both as display strings and as numeric ids. Retrofit omits any null String field but always
     * sends the int fields, so 0 reaches the server as "0". price travels as a String, not a
     * number.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/cart/addApplyToCart")
    Observable<BaseRes> addApplyToCart(@Field("zaltenex_token") String token,
                                       @Field("parentsCartId") int parentsCartId,
                                       @Field("parentsGoodsId") int parentsGoodsId,
                                       @Field("goodsId") int goodsId,
                                       @Field("username") String username,
                                       @Field("telephone") String telephone,
                                       @Field("email") String email,
                                       @Field("price") String price,
                                       @Field("province") String province,
                                       @Field("city") String city,
                                       @Field("examdate") String examdate,
                                       @Field("provinceId") int provinceId,
                                       @Field("cityId") int cityId,
                                       @Field("examdateId") int examdateId,
                                       @Field("isEdit") int isEdit,
                                       @Field("serviceType") int serviceType);


    /**
     * objectId is a boxed Long, so passing null leaves it out of the query entirely, while taskId,
     * a primitive, is always sent. The Java parameter is named examId, but the server sees it as
     * objectId.
     */
    @GET("/uc/credit/notifyCreditTask")
    Observable<NotifyCreditTaskRes> notifyCreditTask(@Query("zaltenex_token") String token,
                                                     @Query("taskId") int taskId,
                                                     @Query("objectId") Long examId
    );

    /**
     * 发现页文章列表
     * @param direction 翻页方向
     * @param tabType tab类型
     */
    @GET("/mobile/v2/article/square")
    Observable<HomeDiscoverArticleResponse> getArticleSquare(@Query("zaltenex_token") String token,
                                                             @Query("topic_id") long topicId,
                                                             @Query("intend_id") String groupId,
                                                             @Query("tab_type") int tabType,
                                                             @Query("direction") int direction,
                                                             @Query("from") int from,
                                                             @Query("rows") int rows);


    /**
     * Same path as getArticleSquare, but it pages by a systime timestamp instead of from and rows.
     * The two differ only in which paging parameters reach the server. intend_id is a String,
     * taken from the groupId parameter.
     */
    @GET("/mobile/v2/article/square")
    Observable<HomeDiscoverArticleResponse> getArticleSquareByTime(@Query("zaltenex_token") String token,
                                                      @Query("topic_id") long topicId,
                                                      @Query("intend_id") String groupId,
                                                      @Query("tab_type") int tabType,
                                                      @Query("direction") int direction,
                                                      @Query("systime") long systime);//时间戳


  /**
   * groupIds is one pre-joined String, so the caller must format any list of ids itself. No token
   * is sent, and terminalType passes through as given.
   */
  @GET("/web/goods/batchGetGoodsGroupCard")
  Observable<GoodsGroupRes> batchGetGoodsGroupCard(@Query("groupIds") String groupIds,
                                                   @Query("terminalType") String terminalType);

    /**
     * goods and pairGoods are plain Strings, so the caller must join any list of ids in the form
     * the server reads. This is a GET that changes the cart, unlike the form POSTs above it.
     */
    @GET("/mobile/v2/cart/addToCart")
    Observable<BaseRes> addToCart(@Query("zaltenex_token") String token, @Query("goods") String goodIds, @Query("pairGoods") String pairGoodIs);

    /**
     * Fetches a paper by numeric id under the qbox_api prefix rather than mobile/v2. The token
     * rides along as a query parameter.
     */
    @GET("/qbox_api/v1/paper/get_paper")
    Observable<PaperContentRes> getPaper(@Query("paper_id") int paperId, @Query("zaltenex_token")String token);
}
