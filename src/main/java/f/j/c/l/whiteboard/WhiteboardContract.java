/*
 * MVP contract for the whiteboard: the presenter exposes its whiteboard service and a reconnect
 * call, and the view reports its slot and shows or hides the board, login errors, loading and a
 * background color.
 */
package f.j.c.l.whiteboard;

import com.zaltenex.whiteboard.WhiteboardService;

import app.live.classroom.component.AppSlot;
import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

/**
 * 白板Contract
 *
 */
public class WhiteboardContract {

    public interface Presenter extends BasePresenter<View> {
        /**
         * @return 白板服务
         */
        WhiteboardService getWhiteboardService();

        /**
         * 重连
         */
        void reconnect();
    }

    public interface View extends BaseView<Presenter> {
        /**
         * 当前view所处的位置
         */
        AppSlot getAppSlot();

        void showWhiteboard();
        void hideWhiteboard();

        /**
         * 显示白板登录错误
         */
        void showLoginError();

        /**
         * 显示白板加载
         */
        void showLoading();

        /**
         * 隐藏加载
         */
        void hideLoading();
        /**
         * Receives an int color that the presenter picks from the whiteboard status.
         */
        void setBgColor(int color);
    }
}
