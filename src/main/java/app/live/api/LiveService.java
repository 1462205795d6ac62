package app.live.api;

import com.velrono.data.server.liveinfo.response.AllLiveListItemRes;
import com.lorlanex.android.apps.common.live.response.CategoryLiveListItemRes;
import com.lorlanex.android.apps.common.live.response.GoodsLiveDetailRes;
import com.lorlanex.android.apps.common.live.response.GoodsLiveSubscribeRes;
import com.velrono.data.server.liveinfo.response.LiveCategoryListRes;
import com.velrono.data.server.response.NewBannerRes;

import rx.Observable;

/**
 * 直播
 */
public interface LiveService {
    /**
     * 获取直播分类列表
     * @param intentId 用户意向标识
     */
    Observable<LiveCategoryListRes> getLiveCategoryList(String intentId);

    /**
     * 获取全部直播列表
     * @param intentId 用户意向标识
     * @param from 页码
     * @param rows 一页加载的数量
     * @param pageSize 每页数量
     * @param token 用户token
     */
    Observable<AllLiveListItemRes> getAllLives(String intentId, int from, int rows, int pageSize, String token);

    /**
     * 获取直播广告banner
     * @param secondCategoryId 直播二级分类id
     * @param pageSize 加载数量
     */
    Observable<NewBannerRes> getBannerList(int secondCategoryId, int pageSize);

    /**
     * 获取直播分类直播列表
     * @param secondCategoryId 直播课二级分类ID
     * @param from 页码
     * @param rows 一页加载数量
     * @param token 用户token
     */
    Observable<CategoryLiveListItemRes> getLiveList(int secondCategoryId, int from, int rows, String token);

    /**
     * 获取直播详情
     * @param id 直播Id
     * @param token 用户token
     */
    Observable<GoodsLiveDetailRes> getLiveDetail(int id, String token);

    /**
     * 直播预约
     * @param id 直播Id
     * @param token 用户token
     * @param page 预约页面来源
     * @param seatNum 座位号
     */
    Observable<GoodsLiveSubscribeRes> subscribeLive(int id, String token, String page, String seatNum);
}
