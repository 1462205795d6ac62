/*
 * Pairs the presenter action that loads a live session's detail with the view callback that
 * receives it.
 */
package app.live.presenter;

import com.lorlanex.android.apps.common.live.entity.GoodsLiveDetailModel;

import app.mvp.paging.MvpView;

public interface GoodsLiveDetailContract {

    void loadGoodsLiveDetail(int liveId);

    interface GoodsLiveDetailView extends MvpView {
        void showGoodsLiveDetail(GoodsLiveDetailModel goodsLiveDetailModel);
    }
}
