/*
 * Connects the address dialog to the EventBus. A GoodsRefreshEvent delivered on the main thread
 * makes the attached view show the dialog, and closing the dialog posts a GoodsLoadEvent on the
 * default bus. attachView sets the single view reference and detachView clears it.
 */
package f.j.c.p.goods;

import app.goods.event.GoodsLoadEvent;
import app.goods.event.GoodsRefreshEvent;
import app.live.base.mvp.AbstractPresenter;

public class GoodsPresenter extends AbstractPresenter implements GoodsContract.Presenter {
    public static final String TAG = "LC:GoodsPresenter";
    public GoodsContract.View2 view;

    @Override
    public void attachView(GoodsContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * 地址收集界面关闭
     */
    @Override
    public void onAddressClosed() {
        de.greenrobot.event.EventBus.getDefault().post(new GoodsLoadEvent());
    }

    /**
     * 收到刷新地址事件
     */
    public void onEventMainThread(GoodsRefreshEvent event) {
        view.showDialog();
    }
}
