/*
 * Hands out lazily built Retrofit services for the live APIs from one shared instance, choosing
 * hosts by the ApiClient mock flag.
 */
package app.live.api2;

import app.api2.ApiClient;
import app.api2.ApiUrls;

public class LiveApiManager {
    public static LiveApiManager instance;

    /**
     * Creates the shared instance on first use, taking the class lock only while the field is
     * still null.
     */
    public static LiveApiManager getInstance() {
        if (null == instance) {
            synchronized (LiveApiManager.class) {
                if (null == instance) {
                    instance = new LiveApiManager();
                }
            }
        }
        return instance;
    }

    public LiveApi liveService;
    public GoodsLiveDetailApi goodsLiveDetailService;

    public LiveApi getLiveService() {
        if (null == liveService) {
            // Under ApiClient.useMock it targets the fallback base URL, otherwise the normal API
            // base URL; the choice is fixed once cached.
            liveService = ApiClient.createService(ApiClient.useMock ? ApiUrls.fallbackBaseUrl : ApiUrls.apiBaseUrl, LiveApi.class);
        }
        return liveService;
    }

    public GoodsLiveDetailApi getGoodsLiveDetailService() {
        if (null == goodsLiveDetailService) {
            // Uses its own host pair, apiHost under mock and realmName otherwise.
            goodsLiveDetailService = ApiClient.createService(ApiClient.useMock ? ApiUrls.apiHost : ApiUrls.realmName, GoodsLiveDetailApi.class);
        }
        return goodsLiveDetailService;
    }

    /**
     * Drops only the cached LiveApi so the next getLiveService rebuilds it; the detail service
     * stays cached.
     */
    public void clearLiveService() {
        liveService = null;
    }
}
