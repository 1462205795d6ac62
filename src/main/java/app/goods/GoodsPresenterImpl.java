/*
 * Keeps the goods panel in step with the interactive service: a callback registered in the
 * constructor receives team, product and flash sale updates, go-shopping messages and buy counts.
 * The latest id arrays are kept in fields, and each update may open the panel, dismiss it when
 * nothing is left to show, or forward the ids to the view. Page parameters are built once from the
 * app info and sent to the view the first time the panel opens. A GoodsShowEvent also opens the
 * panel, and destroy unregisters the callback.
 */
package app.goods;

import android.os.Handler;
import android.util.Log;

import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.interactive.InteractiveService;

import lib.live.edu.AppInfo;
import app.goods.event.GoodsShowEvent;
import app.live.classroom.service.lesson.LessonInfo;
import app.viewstate.holder.OrientationHolder;
import lib.live.edu.module.main.event.ActionEvent;
import app.live.base.mvp.AbstractPresenter;
import app.live.base.util.StringUtils;
import de.greenrobot.event.EventBus;
import com.zaltenex.interactive.InteractiveCallback;
import com.zaltenex.interactive.InteractiveListener;

public class GoodsPresenterImpl extends AbstractPresenter implements GoodsContract.GoodsPresenter {
    public static final String TAG = "LC:GoodsPresenter";
    public static final String UPDATE_BUY_COUNT_URL = "hqclasssdk://update_buy_count";

    public GoodsContract.GoodsView view;
    public InteractiveService interactiveService;
    public InteractiveListener eventListener;
    public LessonInfo liveInfo;
    public AppInfo appInfo;
    public UrlParamsModel urlParams;
    public Handler handler;

    public String goodsId;
    public boolean bought;// 是否购买
    public int buyCount;// 本人总共购买数
    /**
     * Makes the parameter load happen once per presenter; destroy resets it.
     */
    public boolean loadRequested = false;

    /**
     * Start as empty arrays so the emptiness check works before every category has reported.
     */
    public long[] teamIds = new long[0];
    public long[] productIds = new long[0];
    public long[] flashSaleIds = new long[0];

    public GoodsPresenterImpl(InteractiveService interactiveService, LessonInfo liveInfo, AppInfo appInfo) {
        this.liveInfo = liveInfo;
        this.bought = false;
        this.buyCount = 0;
        this.interactiveService = interactiveService;
        eventListener = new InteractiveCallback() {
            @Override
            public void onProductsUpdate(long[] successUserId, boolean canMatched, boolean closed) {
                updateProductIds(canMatched, successUserId);
            }

            @Override
            public void onTeamsUpdate(long[] teamSuccessInfo, boolean canMatched, boolean closed) {
                Log.v(TAG, "=====" + closed);
                updateTeamIds(canMatched, teamSuccessInfo);
                // A closed team activity is forwarded to the view's activity button; an open one
                // sends nothing.
                if (closed && view != null) {
                    view.setActivityBtnState(closed);
                }
            }

            @Override
            public void onFlashSaleUpdate(long[] successUserId, boolean canMatched, boolean closed, boolean show) {
                // The callback's show flag, not canMatched, is what opens the panel for flash
                // sales.
                updateFlashSaleIds(successUserId, show);
            }

            @Override
            public void onGoShoppingMsg(String goodsUrl) {
                // The message's URL becomes the current goods id used by refreshGoodsData.
                goodsId = goodsUrl;
                refreshGoodsData();
            }

            @Override
            public void onUpdateBuyCount(boolean bought, int buyCount) {
                GoodsPresenterImpl.this.bought = bought;
                GoodsPresenterImpl.this.buyCount = buyCount;
                // Counts are stored even when no goods id is known yet, and shown once a
                // go-shopping message supplies one.
                refreshGoodsData();
            }
        };
        this.interactiveService.addListener(eventListener);
        this.appInfo = appInfo;

        urlParams = new UrlParamsModel();
        // Parameters are copied once; full_screen reflects the orientation at construction, 1 for
        // landscape and 0 for portrait.
        urlParams.appId = appInfo.getAppId();
        urlParams.appToken = appInfo.getAppToken();
        urlParams.appVer = appInfo.getAppVersion();
        urlParams.orgId = appInfo.getOrgId();
        urlParams.room_id = appInfo.getRoomId();
        urlParams.lesson_id = appInfo.getLessonId();
        urlParams.room_name = appInfo.getRoomName();
        urlParams.wechat_appid = appInfo.getWechatAppId();
        urlParams.hq_uid = appInfo.getUid();
        urlParams.lesson_name = appInfo.getLessonName();
        boolean islandscape = OrientationHolder.isLandscape();
        urlParams.full_screen = islandscape ? 1 : 0;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregisters the callback so the service stops calling into this presenter; a 500 ms post
        // already queued still checks view before use.
        interactiveService.removeListener(eventListener);
        eventListener = null;
        loadRequested = false;
        handler = null;
    }

    @Override
    public void attachView(GoodsContract.GoodsView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void refreshGoodsData() {
        if (view != null) {
            // Buy state is pushed only once a goods id exists, so an empty or unset id shows
            // nothing.
            if (!StringUtils.isEmpty(goodsId)) {
                view.updateBuyState(bought, goodsId, buyCount);
            }
        }
    }

    @Override
    public void goShopping(String goodsUrl) {
        if (interactiveService != null) {
            interactiveService.reportGoShopping();
        }
        // Besides reporting to the service, the URL is broadcast on EventBus as an ActionEvent
        // with the code 1.
        EventBus.getDefault().post(new ActionEvent(goodsUrl, 1));
    }

    /**
     * EventBus delivers GoodsShowEvent to this method on the main thread while the presenter is
     * registered.
     */
    public void onEventMainThread(GoodsShowEvent event) {
        loadGoodsPage();
    }

    /**
     * Shows the panel on every call, but the page parameters are queued only on the first call:
     * teacher_id is filled in from the lesson, then setUrlParams runs 500 ms later on a Handler
     * tied to the calling thread's looper.
     */
    private void loadGoodsPage() {
        if (view != null) {
            view.showGoods();
            if (!loadRequested) {
                if (handler == null) {
                    handler = new Handler();
                }
                urlParams.teacher_id = (int) liveInfo.getTeacherUid();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.setUrlParams(urlParams);
                        }
                    }
                }, 500);
                loadRequested = true;
            }
        }
    }

    private void updateTeamIds(boolean canMatched, long[] teamSuccessInfo) {
        teamIds = teamSuccessInfo;
        if (view != null) {
            if (canMatched) {
                loadGoodsPage();
            }
            // Dismisses only when matching is off and all three id arrays are empty; e.g. no teams
            // and no products but one flash sale id keeps the panel open.
            if (!canMatched &&
                    teamIds.length + productIds.length + flashSaleIds.length <= 0) {
                view.dismissGoods();
            }
            // Ids are forwarded whether the panel was just opened, dismissed or left as it was.
            view.setTeams(teamSuccessInfo);
        }
    }

    private void updateProductIds(boolean canMatched, long[] teamSuccessInfo) {
        productIds = teamSuccessInfo;
        if (view != null) {
            if (canMatched) {
                loadGoodsPage();
            }
            if (!canMatched &&
                    teamIds.length + productIds.length + flashSaleIds.length <= 0) {
                view.dismissGoods();
            }
            view.setProducts(teamSuccessInfo);
        }
    }

    /**
     * No dismiss check here: a flash sale update can open the panel but never closes it.
     */
    private void updateFlashSaleIds(long[] successUserId, boolean canMatched) {
        flashSaleIds = successUserId;
        if (view != null) {
            if (canMatched) {
                loadGoodsPage();
            }
            view.setFlashSale(successUserId);
        }
    }
}
