/*
 * MVP contract for the live-class screen: the presenter adds no methods, and the view must hide
 * loading, switch between landscape and portrait, and report its orientation.
 */
package f.j.c.l.liveclass;

import app.live.common.display.Orientation;
import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

/**
 * 直播间类
 */
public class LiveClassContract {
    public interface Presenter extends BasePresenter<View> {
    }

    public interface View extends BaseView<Presenter> {
        void hideLoading();
        void setLandscape(boolean landscape);
        /**
         * @return 屏幕方向
         */
        Orientation getScreenOrientation();
    }
}
