/*
 * Declares the Retrofit endpoint that fetches one live session's detail as an RxJava 1 Observable,
 * sending the live ID and token as query parameters.
 */
package app.live.api2;

import com.lorlanex.android.apps.common.live.response.GoodsLiveDetailRes;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GoodsLiveDetailApi {

    /**
     * 获取直播详情
     * @param id 直播ID
     * @param passport passport
     */
    @GET("/live/getLiveDetail")
    Observable<GoodsLiveDetailRes> getLiveDetail(@Query("id") int id,
                                                 @Query("zaltenex_token") String passport);
}
