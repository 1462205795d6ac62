/*
 * MVP contract for the reconnect screen: the presenter adds no methods, and the view shows a
 * reconnecting state or a text message.
 */
package f.j.c.l.reconnect;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

/**
 * 重连契约类
 */
public class ReconnectContract {
    public interface Presenter extends BasePresenter<View> {

    }

    public interface View extends BaseView<Presenter> {
        void showReconnecting();
        void showMessage(String message);
    }
}
