/*
 * Defines the goods panel pair: the presenter receives live interaction updates and pushes team,
 * product, flash sale, page parameter and buy state data to the view, which shows or dismisses the
 * panel and reports shopping clicks back.
 */
package app.goods;

import com.zaltenex.edu.base.model.UrlParamsModel;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

public class GoodsContract {

    /**
     * V
     */
    public interface GoodsView extends BaseView<GoodsPresenter> {

        void setTeams(long[] value);

        void setProducts(long[] value);

        void setActivityBtnState(boolean state);

        void setFlashSale(long[] successUserId);

        void setUrlParams(UrlParamsModel params);

        void showGoods();

        void dismissGoods();

        void updateBuyState(boolean bought, String goodsUrl, int buyCount);
    }

    /**
     * P
     */
    public interface GoodsPresenter extends BasePresenter<GoodsView> {

        void goShopping(String goodsId);

        void refreshGoodsData();
    }
}
