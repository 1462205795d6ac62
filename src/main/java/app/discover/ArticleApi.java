/*
 * Wraps the discover article and comment HTTP endpoints as RxJava 1 Observables. Every request
 * method follows the same path: it builds a URL from either the article or the goods base URL,
 * starts from the shared getCommonParams table, adds its own form fields, then posts synchronously
 * through the inherited httpRequester, which returns the reply as the given response class. No
 * request runs until subscription, and each subscription sends a fresh request on whichever thread
 * the caller subscribes on. getFollowListSync is the only blocking request method, and
 * getFollowList wraps it. Several write actions share one path and differ only in the state and
 * type fields they send.
 */
package app.discover;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrono.data.server.discover.response.AddCommentRes;
import com.velrono.data.server.discover.response.AriticleAuthorArticleListResponse;
import com.velrono.data.server.discover.response.ArticleAuthorGoodsRes;
import com.velrono.data.server.discover.response.ArticleAuthorInfoResponse;
import com.velrono.data.server.discover.response.ArticleCommentListResponse;
import com.velrono.data.server.discover.response.ArticleDetailResponse;
import com.velrono.data.server.discover.response.AuthorCommentListResponse;
import com.velrono.data.server.discover.response.CommentDetailRes;
import com.velrono.data.server.discover.response.DiscoverAttentionNewRes;
import com.velrono.data.server.discover.response.HomeDiscoverArticleResponse;
import com.velrono.data.server.discover.response.HomeDiscoverFollowListResponse;
import com.lorlanex.android.platform.server.BaseRes;

import app.data.api.ApiConfig;
import app.data.api.server.BaseApi;
import app.dns.HttpRequester;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;

/**
 * Each endpoint wrapper builds its form fields on top of getCommonParams, posts through the inherited
 * requester, and emits exactly one response followed by completion, or a single error.
 */
public class ArticleApi extends BaseApi implements ArticleService {
    /**
     * STATE_ON and STATE_OFF are the values sent as the state form field, and putIfNotNull turns
     * them into the strings 1 and 0. The points and follow calls below choose their action only by
     * this value, so changing a constant changes what every caller of those methods triggers.
     */
    public static final int STATE_ENABLED = 1;
    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;

    /**
     * Hands the requester and app credentials to BaseApi. The requester is read back below as the
     * inherited httpRequester field for every post.
     */
    public ArticleApi(HttpRequester httpRequester,
                      String appId, String appKey) {
        super(httpRequester, appId, appKey);
    }

    /**
     * Joins the goods base URL and a path by plain concatenation, so the path must begin with the
     * separator; /goodsController/addComment is appended as is. ApiConfig.goodsBaseUrl is read on
     * each call, so a changed base applies from the next request.
     */
    public String goodsUrl(@NonNull String path) {
        return ApiConfig.goodsBaseUrl + path;
    }

    /**
     * Uses the same joining rule as goodsUrl but over the article base URL. Most endpoints here
     * use it, including the teacher and web goods paths.
     */
    @Override
    public String articleUrl(@NonNull String path) {
        return ApiConfig.articleBaseUrl + path;
    }

    /**
     * 获取文章评论
     */
    @Override
    public Observable<ArticleCommentListResponse> getArticleComments(final long articleId, final int from, final int rows, final String token){
        // Observable.create defers the whole request to subscription time, so calling this method
        // does no I/O. Each subscribe posts again.
        return Observable.create(new Observable.OnSubscribe<ArticleCommentListResponse>() {
            @Override
            public void call(Subscriber<? super ArticleCommentListResponse> subscriber) {
                try {
                    String url = articleUrl("/mobile/v2/article/comment_list");
                    Hashtable<String, String> params = getCommonParams();
                    // article_id, from and rows are primitives boxed on the way into putIfNotNull,
                    // so they are never skipped. Article 42 with from 0 and rows 20 sends 42, 0
                    // and 20 as strings.
                    putIfNotNull(params, "article_id", articleId);
                    putIfNotNull(params, "from", from);
                    putIfNotNull(params, "rows", rows);
                    // The token is optional here because TextUtils.isEmpty is true for both null
                    // and an empty string. A caller without a token sends the request with no
                    // zaltenex_token field.
                    if (!TextUtils.isEmpty(token)){
                        putIfNotNull(params, "zaltenex_token",token);
                    }
                    // post runs synchronously inside call, so the subscribing thread waits until
                    // the reply is parsed. onCompleted follows onNext only when both ran without
                    // throwing.
                    ArticleCommentListResponse result = httpRequester.post(url,
                            params, ArticleCommentListResponse.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 文章评论回复
     */
    @Override
    public Observable<AddCommentRes> addReply(final String passport, final long commentId, final String content) {
        return Observable.create(new Observable.OnSubscribe<AddCommentRes>() {
            @Override
            public void call(Subscriber<? super AddCommentRes> subscriber) {
                try {
                    // Shares the addComment endpoint with addComment below. Only the type field
                    // differs: 2 here against 1 there.
                    String url = goodsUrl("/goodsController/addComment");
                    Hashtable<String, String> params = getCommonParams();
                    params.put("commentId", commentId + ""); // 评论主键
                    // Hashtable rejects null values with a NullPointerException. A null content or
                    // passport therefore fails inside the try and arrives as onError, with no
                    // request sent.
                    params.put("content", content); // 回复信息
                    params.put("passport", passport); // 用户帐号
                    params.put("type", "2"); // 评论类型

                    AddCommentRes result = httpRequester.post(url, params, AddCommentRes.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 点赞或取消点赞
     */
    @Override
    public Observable<BaseRes> praiseArticle(final String token, final long articleId){
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    // Four methods post to this points path and differ only in state and type.
                    // This one sends state 0 with type 2, pointArticle sends state 0 with no type,
                    // reportArticle sends state 1 with type 2, and deleteArticle sends state 1
                    // with no type.
                    String url = articleUrl("/mobile/v2/article/points");
                    Hashtable<String, String> params = getCommonParams();
                    putIfNotNull(params, "article_id", articleId);
                    // putIfNotNull drops a null token instead of throwing, so the post still goes
                    // out without zaltenex_token. An empty token is sent as an empty value.
                    putIfNotNull(params, "zaltenex_token",token);
                    putIfNotNull(params, "state", STATE_OFF);
                    putIfNotNull(params, "type", 2);
                    BaseRes result = httpRequester.post(url,
                            params, BaseRes.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 查询关注是否有更新
     * @param passport 用户token
     */
    @Override
    public Observable<DiscoverAttentionNewRes> getAttentionState(final long uid, final String passport) {
        return Observable.create(new Observable.OnSubscribe<DiscoverAttentionNewRes>() {
            @Override
            public void call(Subscriber<? super DiscoverAttentionNewRes> subscriber) {
                try {
                    // Uses the goods base URL, yet sends the user value under zaltenex_token,
                    // whereas addReply, addComment and getCommentDetail send it as passport.
                    String url = goodsUrl("/goodsController/attentionHasNew");
                    Hashtable<String, String> params = getCommonParams();
                    params.put("uid", String.valueOf(uid));
                    // The token goes through Hashtable.put directly, so a null passport throws
                    // NullPointerException and surfaces as onError before any post.
                    params.put("zaltenex_token", passport);
                    DiscoverAttentionNewRes result = httpRequester.post(url, params, DiscoverAttentionNewRes.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 关注作者
     */
    @Override
    public Observable<BaseRes> followAuthor(final String token, final long authorId){
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    // followAuthor and unfollowAuthor share this path and the same fields. The
                    // only difference is state 0 here against state 1 in unfollowAuthor.
                    String url = articleUrl("/mobile/v2/article/follow");
                    Hashtable<String, String> params = getCommonParams();
                    putIfNotNull(params, "author_id", authorId);
                    // A null token is left out rather than rejected, so the request is still sent
                    // without it.
                    putIfNotNull(params, "zaltenex_token",token);
                    putIfNotNull(params, "state", STATE_OFF);
                    BaseRes result = httpRequester.post(url,
                            params, BaseRes.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 提交文章 points 状态 (state = 0)
     */
    @Override
    public Observable<BaseRes> pointArticle(final String token, final long articleId){
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    String url = articleUrl("/mobile/v2/article/points");
                    Hashtable<String, String> params = getCommonParams();
                    putIfNotNull(params, "article_id", articleId);
                    putIfNotNull(params, "zaltenex_token",token);
                    // Sends the same fields as praiseArticle minus type, so the server receives no
                    // type field at all for this call.
                    putIfNotNull(params, "state", STATE_OFF);
                    BaseRes result = httpRequester.post(url,
                            params, BaseRes.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 获取置顶推荐文章
     */
    @Override
    public Observable<HomeDiscoverArticleResponse> searchArticles(final String intendId, final String passport){
        return Observable.create(new Observable.OnSubscribe<HomeDiscoverArticleResponse>() {
            @Override
            public void call(Subscriber<? super HomeDiscoverArticleResponse> subscriber) {
                try {
                    String url = articleUrl("/mobile/v2/article/recommend_list");
                    Hashtable<String, String> params = getCommonParams();
                    // intend_id is put directly, so a null intendId fails with
                    // NullPointerException before any request.
                    params.put("intend_id", intendId);
                    // is_stick is fixed at 1, which separates this request from the getArticleFeed
                    // and getHomeArticles calls to the same recommend_list path.
                    params.put("is_stick", String.valueOf(1));
                    if (!TextUtils.isEmpty(passport)) {
                        params.put("zaltenex_token", passport);
                    }

                    HomeDiscoverArticleResponse result = httpRequester.post(url,
                            params, HomeDiscoverArticleResponse.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 获取作者信息
     */
    @Override
    public Observable<ArticleAuthorInfoResponse> getAuthorInfo(final String token, final long authorId){
        return Observable.create(new Observable.OnSubscribe<ArticleAuthorInfoResponse>() {
            @Override
            public void call(Subscriber<? super ArticleAuthorInfoResponse> subscriber) {
                try {
                    String url = articleUrl("/mobile/v2/article/author");
                    Hashtable<String, String> params = getCommonParams();
                    putIfNotNull(params, "author_id", authorId);
                    // As in getArticleComments, a null or empty token leaves zaltenex_token out of
                    // the request entirely.
                    if (!TextUtils.isEmpty(token)) {
                        putIfNotNull(params, "zaltenex_token",token);
                    }

                    ArticleAuthorInfoResponse result = httpRequester.post(url,
                            params, ArticleAuthorInfoResponse.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 取消关注作者
     */
    @Override
    public Observable<BaseRes> unfollowAuthor(final String token, final long authorId){
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    String url = articleUrl("/mobile/v2/article/follow");
                    Hashtable<String, String> params = getCommonParams();
                    putIfNotNull(params, "author_id", authorId);
                    putIfNotNull(params, "zaltenex_token",token);
                    putIfNotNull(params, "state", STATE_ON);
                    BaseRes result = httpRequester.post(url,
                            params, BaseRes.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 获取文章详情
     */
    @Override
    public Observable<ArticleDetailResponse> getArticleDetail(final String token, final long articleId){
        return Observable.create(new Observable.OnSubscribe<ArticleDetailResponse>() {
            @Override
            public void call(Subscriber<? super ArticleDetailResponse> subscriber) {
                try {
                    String url = articleUrl("/mobile/v2/article/detail");
                    Hashtable<String, String> params = getCommonParams();
                    putIfNotNull(params, "article_id", articleId);
                    // Without an isEmpty check, an empty token is still sent, while a null one is
                    // left out by putIfNotNull.
                    putIfNotNull(params, "zaltenex_token",token);

                    ArticleDetailResponse result = httpRequester.post(url,
                            params, ArticleDetailResponse.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 举报文章
     */
    @Override
    public Observable<BaseRes> reportArticle(final String token, final long articleId){
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    String url = articleUrl("/mobile/v2/article/points");
                    Hashtable<String, String> params = getCommonParams();
                    putIfNotNull(params, "article_id", articleId);
                    putIfNotNull(params, "zaltenex_token",token);
                    // State 1 with type 2 is the pairing that sets this call apart from
                    // deleteArticle, which sends state 1 and no type.
                    putIfNotNull(params, "state", STATE_ON);
                    putIfNotNull(params, "type", 2);
                    BaseRes result = httpRequester.post(url,
                            params, BaseRes.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 删除文章
     */
    @Override
    public Observable<BaseRes> deleteArticle(final String token, final long articleId){
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    String url = articleUrl("/mobile/v2/article/points");
                    Hashtable<String, String> params = getCommonParams();
                    putIfNotNull(params, "article_id", articleId);
                    putIfNotNull(params, "zaltenex_token",token);
                    // Sends the same fields as reportArticle minus type. Adding a type here would
                    // make the request identical to reportArticle's.
                    putIfNotNull(params, "state", STATE_ON);
                    BaseRes result = httpRequester.post(url,
                            params, BaseRes.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     *  获取关注列表动态
     */
    @Override
    public Observable<HomeDiscoverFollowListResponse> getFollowList(final String intendId, final String passport, final int from, final int rows) {
        return Observable.create(new Observable.OnSubscribe<HomeDiscoverFollowListResponse>() {
            @Override
            public void call(Subscriber<? super HomeDiscoverFollowListResponse> subscriber) {
                try {
                    // Delegates to the blocking method, so both entry points build the same
                    // request. Its checked Exception is routed to onError here.
                    HomeDiscoverFollowListResponse result = getFollowListSync(intendId,passport, from, rows);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Posts on the calling thread and lets any failure escape as a thrown Exception. Callers that
     * use it directly therefore block and must handle Exception themselves.
     */
    @Override
    public HomeDiscoverFollowListResponse getFollowListSync(String intendId, String passport, int from, int rows) throws Exception {
        String url = articleUrl("/mobile/v2/article/attention_list");

        Hashtable<String, String> params = getCommonParams();
        // All four fields are put directly, so a null intendId or passport throws
        // NullPointerException. Unlike most read calls here, the token is required.
        params.put("intend_id", intendId);
        params.put("zaltenex_token", passport);
        params.put("from", String.valueOf(from));
        params.put("rows", String.valueOf(rows));

        HomeDiscoverFollowListResponse result = httpRequester.post(url,
                params, HomeDiscoverFollowListResponse.class);
        return result;
    }

    /**
     *  获取广场文章
     */
    @Override
    public Observable<HomeDiscoverArticleResponse> getSquareArticles(final int from, final int rows, final long systime, final int direction,final String passport) {
        return Observable.create(new Observable.OnSubscribe<HomeDiscoverArticleResponse>() {
            @Override
            public void call(Subscriber<? super HomeDiscoverArticleResponse> subscriber) {
                try {
                    String url = articleUrl("/mobile/v2/article/square");

                    Hashtable<String, String> params = getCommonParams();
                    params.put("from", String.valueOf(from));
                    params.put("rows", String.valueOf(rows));
                    // systime is sent only when positive. A load with systime 0 omits the field,
                    // while a systime of 5000 sends it as the string 5000.
                    if (systime > 0) {
                        params.put("systime", String.valueOf(systime));
                    }
                    // direction is sent on every call with whatever value the caller passes,
                    // alongside from and rows.
                    params.put("direction", String.valueOf(direction));
                    if (!TextUtils.isEmpty(passport)) {
                        params.put("zaltenex_token", passport);
                    }

                    HomeDiscoverArticleResponse result = httpRequester.post(url,
                            params, HomeDiscoverArticleResponse.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 获取名师评论列表
     */
    @Override
    public Observable<AuthorCommentListResponse> getAuthorComments(final long teacherId, final int from, final int rows){
        return Observable.create(new Observable.OnSubscribe<AuthorCommentListResponse>() {
            @Override
            public void call(Subscriber<? super AuthorCommentListResponse> subscriber) {
                try {
                    // No token is sent for this list, and the identifier goes under teacherId
                    // rather than the author_id used by the article paths.
                    String url = articleUrl("/teacher/comment/teacherCommentList");
                    Hashtable<String, String> params = getCommonParams();
                    putIfNotNull(params, "teacherId", teacherId);
                    putIfNotNull(params, "from", from);
                    putIfNotNull(params, "rows", rows);

                    AuthorCommentListResponse result = httpRequester.post(url,
                            params, AuthorCommentListResponse.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 获取作者所有的文章列表
     */
    @Override
    public Observable<AriticleAuthorArticleListResponse> getAuthorArticles(final long authorId, final int from, final int rows, final String token){
        return Observable.create(new Observable.OnSubscribe<AriticleAuthorArticleListResponse>() {
            @Override
            public void call(Subscriber<? super AriticleAuthorArticleListResponse> subscriber) {
                try {
                    String url = articleUrl("/mobile/v2/article/published");
                    Hashtable<String, String> params = getCommonParams();
                    // A Hashtable does not keep insertion order, so putting the token first
                    // carries no meaning for field order.
                    if (!TextUtils.isEmpty(token)) {
                        putIfNotNull(params, "zaltenex_token",token);
                    }
                    putIfNotNull(params, "author_id", authorId);
                    putIfNotNull(params, "from", from);
                    putIfNotNull(params, "rows", rows);

                    AriticleAuthorArticleListResponse result = httpRequester.post(url,
                            params, AriticleAuthorArticleListResponse.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 获取推荐文章
     */
    @Override
    public Observable<HomeDiscoverArticleResponse> getArticleFeed(final String intendId, final String token, final long systime){
        return Observable.create(new Observable.OnSubscribe<HomeDiscoverArticleResponse>() {
            @Override
            public void call(Subscriber<? super HomeDiscoverArticleResponse> subscriber) {
                try {
                    String url = articleUrl("/mobile/v2/article/recommend_list");
                    Hashtable<String, String> params = getCommonParams();
                    params.put("intend_id", intendId);
                    // direction is fixed at 0 and systime is sent even when it is 0, while from
                    // and rows are never sent.
                    params.put("direction", String.valueOf(0));
                    params.put("systime", String.valueOf(systime));

                    if (!TextUtils.isEmpty(token)){
                        params.put("zaltenex_token", token);
                    }

                    HomeDiscoverArticleResponse result = httpRequester.post(url,
                            params, HomeDiscoverArticleResponse.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 获取新的推荐文章
     */
    @Override
    public Observable<HomeDiscoverArticleResponse> getHomeArticles(final String intendId, final String token,
                                                                   final int from, final int rows, final long time){
        return Observable.create(new Observable.OnSubscribe<HomeDiscoverArticleResponse>() {
            @Override
            public void call(Subscriber<? super HomeDiscoverArticleResponse> subscriber) {
                try {
                    String url = articleUrl("/mobile/v2/article/recommend_list");
                    Hashtable<String, String> params = getCommonParams();
                    params.put("intend_id", intendId);
                    // direction 1 pairs with from and rows and sends no systime, the opposite
                    // shape to getArticleFeed on the same path.
                    params.put("direction", String.valueOf(1));
                    params.put("from", String.valueOf(from));
                    params.put("rows", String.valueOf(rows));

                    if (!TextUtils.isEmpty(token)){
                        params.put("zaltenex_token", token);
                    }

                    HomeDiscoverArticleResponse result = httpRequester.post(url,
                            params, HomeDiscoverArticleResponse.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 获取评论详情
     */
    @Override
    public Observable<CommentDetailRes> getCommentDetail(final String passport, final long commentId, final int pageNo, final int pageSize) {
        return Observable.create(new Observable.OnSubscribe<CommentDetailRes>() {
            @Override
            public void call(Subscriber<? super CommentDetailRes> subscriber) {
                try {
                    String url = goodsUrl("/goodsController/getCommentDetail");
                    Hashtable<String, String> params = getCommonParams();
                    // Numbers become text by string concatenation, so pageNo 2 with pageSize 10
                    // sends 2 and 10.
                    params.put("commentId", commentId + ""); // 评论主键
                    params.put("pageNo", pageNo + ""); // 页码
                    params.put("pageSize", pageSize + ""); // 页大小
                    // Unlike the article endpoints, the goods endpoints name the user value
                    // passport rather than zaltenex_token. A null passport throws.
                    params.put("passport", passport); // 用户票据

                    CommentDetailRes result = httpRequester.post(url, params,
                            CommentDetailRes.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Adds a field only when the value is non-null, storing String.valueOf of it. Primitive
     * arguments arrive boxed and are never null, so only String arguments such as a token can be
     * skipped, and an empty string is not null and is sent. If getCommonParams already holds the
     * key, Hashtable.put replaces the common value with this one.
     */
    private void putIfNotNull(Hashtable<String, String> params, String key,
                              Object value) {
        if (value == null) {
            return;
        }
        params.put(key, String.valueOf(value));
    }

    /**
     * 获取名师课程列表
     */
    @Override
    public Observable<ArticleAuthorGoodsRes> getAuthorGoods(final long teacherId, final int from, final int rows){
        return Observable.create(new Observable.OnSubscribe<ArticleAuthorGoodsRes>() {
            @Override
            public void call(Subscriber<? super ArticleAuthorGoodsRes> subscriber) {
                try {
                    // This goods-related path is joined onto the article base URL, not through
                    // goodsUrl, so it follows ApiConfig.articleBaseUrl.
                    String url = articleUrl("/web/goods/getCourseJson");
                    Hashtable<String, String> params = getCommonParams();
                    putIfNotNull(params, "teacherId", teacherId);
                    putIfNotNull(params, "from", from);
                    putIfNotNull(params, "rows", rows);
                    // terminalType is a fixed literal, so putIfNotNull always adds it.
                    putIfNotNull(params, "terminalType", "terminal_app_android");

                    ArticleAuthorGoodsRes result = httpRequester.post(url,
                            params, ArticleAuthorGoodsRes.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 回复老师的评价
     */
    @Override
    public Observable<AddCommentRes> addComment(final String passport, final long commentId, final String content) {
        return Observable.create(new Observable.OnSubscribe<AddCommentRes>() {
            @Override
            public void call(Subscriber<? super AddCommentRes> subscriber) {
                try {
                    // Uses the same endpoint and fields as addReply. The type of 1 here is what
                    // tells the two apart.
                    String url = goodsUrl("/goodsController/addComment");
                    Hashtable<String, String> params = getCommonParams();
                    params.put("commentId", commentId + ""); // 评论主键
                    // As in addReply, a null content or passport makes Hashtable.put throw, so the
                    // subscriber receives onError and nothing is posted.
                    params.put("content", content); // 回复信息
                    params.put("passport", passport); // 用户帐号
                    params.put("type", "1"); // 评论类型

                    AddCommentRes result = httpRequester.post(url, params, AddCommentRes.class);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

}
