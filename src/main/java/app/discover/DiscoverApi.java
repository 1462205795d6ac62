package app.discover;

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

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Client calls for the discover feed, authors, articles and comments. List calls page with from as
 * the start offset and rows as the page size, so from 20 with rows 10 is followed by from 30.
 * Where passport goes is not uniform: it comes first in most calls, last in getArticleComments,
 * getAttentionState and getAuthorArticles, and after sinceId and type in getSquareArticles. Check
 * the order when passing several arguments of the same types. getFollowListSync is the only
 * blocking call. It returns the response itself and throws, rather than emitting onError.
 */
public interface DiscoverApi {

    /**
     * 关注关系更新
     *
     * @param passport passport
     * @param authorId 作者id
     */
    Observable<BaseRes> followAuthor(String passport, long authorId);

    /**
     * 作者动态搜索
     *
     * @param keyword  关键词
     * @param passport passport
     */
    Observable<HomeDiscoverArticleResponse> searchArticles(String passport, String keyword);

    /**
     * 作者信息
     *
     * @param passport passport
     * @param authorId 作者id
     */
    Observable<ArticleAuthorInfoResponse> getAuthorInfo(String passport, long authorId);

    /**
     * 取消关注
     *
     * @param passport passport
     * @param authorId 作者id
     */
    Observable<BaseRes> unfollowAuthor(String passport, long authorId);

    /**
     * 文章详情
     *
     * @param passport  passport
     * @param articleId 文章id
     */
    Observable<ArticleDetailResponse> getArticleDetail(String passport, long articleId);

    /**
     * 获取文章评论
     *
     * @param articleId 文章id
     * @param from      开始数量
     * @param rows      总数量
     * @param passport  passport
     */
    Observable<ArticleCommentListResponse> getArticleComments(long articleId, int from, int rows, String passport);

    /**
     * Has the same signature as deleteArticle, so the compiler cannot catch one being called in
     * place of the other. The reply is a plain BaseRes with no article data.
     */
    Observable<BaseRes> reportArticle(String passport, long articleId);

    /**
     * The reply type is BaseRes, the same as for the follow and praise calls, so it carries no
     * article-specific result.
     */
    Observable<BaseRes> deleteArticle(String passport, long articleId);

    /**
     * 评论
     *
     * @param passport  passport
     * @param articleId 文章id
     * @param content   评论内容
     */
    Observable<AddCommentRes> addComment(String passport, long articleId, String content);

    /**
     * 回复评论
     *
     * @param passport  passport
     * @param commentId 评论id
     * @param content   评论内容
     */
    Observable<AddCommentRes> addReply(String passport, long commentId, String content);

    /**
     * 获取评论详情
     *
     * @param passport  passport
     * @param commentId 评论id
     * @param from      开始数量
     * @param rows      总数量
     */
    Observable<CommentDetailRes> getCommentDetail(String passport, long commentId, int from, int rows);

    /**
     * 点赞
     *
     * @param passport  passport
     * @param articleId 文章id
     */
    Observable<BaseRes> praiseArticle(String passport, long articleId);

    /**
     * 取消点赞
     *
     * @param passport  passport
     * @param articleId 文章id
     */
    Observable<BaseRes> cancelPraise(String passport, long articleId);

    /**
     * 获取作者关注
     *
     * @param authorId 作者id
     * @param passport passport
     */
    Observable<DiscoverAttentionNewRes> getAttentionState(long authorId, String passport);

    /**
     * 作者商品列表
     *
     * @param authorId 作者id
     * @param from     从多少条开始
     * @param rows     查询的条数
     */
    Observable<ArticleAuthorGoodsRes> getAuthorGoods(long authorId, int from, int rows);

    /**
     * 获取作者发布的文章列表
     *
     * @param authorId 作者id
     * @param from     开始数量
     * @param rows     显示行数
     * @param passport 用户id
     */
    Observable<AriticleAuthorArticleListResponse> getAuthorArticles(long authorId, int from, int rows, String passport);

    /**
     * 获取作者评论列表
     *
     * @param authorId 作者id
     * @param from     开始数量
     * @param rows     显示行数
     */
    Observable<AuthorCommentListResponse> getAuthorComments(long authorId, int from, int rows);

    /**
     * 获取最新动态
     *
     * @param passport passport
     * @param key      缓存用的key
     * @param from     从几条开始
     * @param rows     显示几条
     * @param sinceId  最小id
     */
    Observable<HomeDiscoverArticleResponse> getHomeArticles(String passport, String key, int from, int rows, long sinceId);

    /**
     * 获取最新动态
     *
     * @param passport passport
     * @param key      缓存用的key
     * @param sinceId  最小id
     */
    Observable<HomeDiscoverArticleResponse> getArticleFeed(String passport, String key, long sinceId);

    /**
     * 获取关注动态
     *
     * @param passport passport
     * @param key      缓存用的key
     * @param from     开始显示多少条
     * @param rows     显示多少条
     */
    Observable<HomeDiscoverFollowListResponse> getFollowList(String passport, String key,
                                                             int from, int rows);

    /**
     * 获取关注动态
     *
     * @param passport passport
     * @param key      缓存用的key
     * @param from     开始显示多少条
     * @param rows     显示多少条
     */
    HomeDiscoverFollowListResponse getFollowListSync(String passport, String key,
                                                     int from, int rows) throws Exception;

    /**
     * 获取广场动态
     *
     * @param passport passport
     * @param from     从几条开始
     * @param rows     显示几条
     * @param type     0-时间排序，1-推荐排序
     * @param sinceId  最小id
     */
    @GET("/mobile/v2/article/square")
    Observable<HomeDiscoverArticleResponse> getSquareArticles(@Query("from") int from,
                                                              @Query("rows") int rows,
                                                              long sinceId,
                                                              int type,
                                                              String passport);
}
