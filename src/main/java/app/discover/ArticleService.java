/*
 * Declares the article, comment, author and feed calls as one interface. Every method except
 * articleUrl and getFollowListSync returns an rx Observable of a typed response. Several calls
 * page with a from and rows pair, while getCommentDetail pages another way. Identity is passed as
 * a token or a passport string, depending on the call.
 */
package app.discover;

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

import rx.Observable;

/**
 * The article and discover endpoints that ArticleApi serves.
 */
public interface ArticleService {

    String articleUrl(@NonNull String path);

    Observable<ArticleCommentListResponse> getArticleComments(long articleId, int from, int rows, String token);

    /**
     * Takes the same parameters and returns the same AddCommentRes as addComment at the end.
     */
    Observable<AddCommentRes> addReply(String passport, long commentId, String content);

    Observable<BaseRes> praiseArticle(String token, long articleId);

    Observable<DiscoverAttentionNewRes> getAttentionState(long uid, String passport);

    Observable<BaseRes> followAuthor(String token, long authorId);

    Observable<BaseRes> pointArticle(String token, long articleId);

    Observable<HomeDiscoverArticleResponse> searchArticles(String intendId, String passport);

    Observable<ArticleAuthorInfoResponse> getAuthorInfo(String token, long authorId);

    Observable<BaseRes> unfollowAuthor(String token, long authorId);

    Observable<ArticleDetailResponse> getArticleDetail(String token, long articleId);

    Observable<BaseRes> reportArticle(String token, long articleId);

    Observable<BaseRes> deleteArticle(String token, long articleId);

    Observable<HomeDiscoverFollowListResponse> getFollowList(String intendId, String passport, int from, int rows);

    /**
     * Takes the same arguments as getFollowList but returns the response itself and signals
     * failure by throwing Exception, so the calling thread waits until the answer is there.
     */
    HomeDiscoverFollowListResponse getFollowListSync(String intendId, String passport, int from, int rows) throws Exception;

    /**
     * Besides the from and rows pair, it takes systime and a direction code; this interface does
     * not define which values either accepts.
     */
    Observable<HomeDiscoverArticleResponse> getSquareArticles(int from, int rows, long systime, int direction, String passport);

    /**
     * Keyed by teacherId, like getAuthorGoods, and sent with no token or passport.
     */
    Observable<AuthorCommentListResponse> getAuthorComments(long teacherId, int from, int rows);

    Observable<AriticleAuthorArticleListResponse> getAuthorArticles(long authorId, int from, int rows, String token);

    Observable<HomeDiscoverArticleResponse> getArticleFeed(String intendId, String token, long systime);

    Observable<HomeDiscoverArticleResponse> getHomeArticles(String intendId, String token, int from, int rows, long time);

    /**
     * Pages by pageNo and pageSize instead of the from and rows pair that the other paged calls
     * take.
     */
    Observable<CommentDetailRes> getCommentDetail(String passport, long commentId, int pageNo, int pageSize);

    Observable<ArticleAuthorGoodsRes> getAuthorGoods(long teacherId, int from, int rows);

    Observable<AddCommentRes> addComment(String passport, long commentId, String content);
}
