package api.studycenter;

import com.velrono.data.server.response.SaveVideoLogRes;
import com.velrono.data.server.response.TabScheduleMP3DetailListRes;

import retrofit2.http.Query;

import rx.Observable;

/**
 * Implemented by hand in StudyCenterClient, which builds each request itself. The methods carry no
 * HTTP method annotation, so Retrofit.create would reject them. saveVideoLog declares Exception,
 * but the implementation reports request failures through onError.
 */
public interface StudyCenterLogApi {

    /**
     * 视频保存
     *
     * @param lid          课件id
     * @param len          课件总时长
     * @param position     播放时间点
     * @param start_time   开始播放时间点
     * @param videoSrc     播放来源
     * @param opt_type     操作类型
     * @param gid          商品id
     * @param classes 班级id
     * @param product_id 课件归属id
     * @param productType 课件类型
     * @param duration 学习时长
     */
    Observable<SaveVideoLogRes> saveVideoLog(@Query("zaltenex_token") String token,
                                             @Query("lid") int lid,
                                             @Query("len") long len,
                                             @Query("type") int type,
                                             @Query("tutor_type") int tutorType,
                                             @Query("position") long position,
                                             @Query("start_time") long start_time,
                                             @Query("video_src") int videoSrc,
                                             @Query("opt_type") int opt_type,
                                             @Query("gid") int gid,
                                             @Query("start_position") long start_position,
                                             @Query("classes") String classes,
                                             @Query("productId") String product_id,
                                             @Query("productType") String productType,
                                             @Query("duration") long duration
    ) throws Exception;

    /**
     * 获取排课详情
     *
     * @param cid   排课id
     * @param type  排课类型
     * @param token 个人令牌
     * @return 排课的音频列表
     */
    Observable<TabScheduleMP3DetailListRes> getScheduleDetail(
            @Query("cid") int cid,
            @Query("type") int type,
            @Query("token") String token
    );
}
