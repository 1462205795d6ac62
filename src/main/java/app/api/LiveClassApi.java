/*
 * Retrofit declaration of one GET that fetches live-class data for an exam id.
 */
package app.api;

import com.velrono.data.server.response.ArticleLiveClassRes;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LiveClassApi {

    @GET("/zhibo/api/live_class")
    ArticleLiveClassRes getLiveClass(@Query("examId") int examId) throws Exception;

}
