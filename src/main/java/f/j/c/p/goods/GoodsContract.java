/*
 * Defines the presenter and view pair for the shipping-address dialog: the view shows and closes
 * the dialog, and the presenter is told when it closes.
 */
package f.j.c.p.goods;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

/**
 * 地址
 */
public class GoodsContract {
    public interface Presenter extends BasePresenter<View2> {
        /**
         * 收货地址界面关闭
         */
        void onAddressClosed();
    }

    public interface View2 extends BaseView<Presenter> {
        /**
         * 显示地址界面
         */
        void showDialog();

        /**
         * 关闭地址收集界面
         */
        void closeDialog();
    }
}
