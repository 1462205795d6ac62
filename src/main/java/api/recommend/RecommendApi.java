/*
 * Retrofit interface with one GET that asks the recommendation service for a user's likely
 * categories, identified by the uid query parameter.
 */
package api.recommend;

import com.velrono.data.server.recommend.response.RecommendCategoryRes;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface RecommendApi {

    String baseUrl = "http://recommend.example"  ;

    /**
     * 系统智能推荐列表
     */
    @GET("/v1/recommend/getUidLikelyCategory")
    Observable<RecommendCategoryRes> getLikelyCategory(@Query("uid") String uid);
}
