/*
 * Pairs the camera prompt presenter with its view, which only has to show or hide one dialog when
 * the presenter asks.
 */
package f.j.c.p.i.camera;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

/*
 * Camera 业务视图融合交互(View <--> Presenter)的接口定义.
 */

public class CameraContract {

    public interface CameraPresenter extends BasePresenter<CameraView> {

    }

    public interface CameraView extends BaseView<CameraPresenter> {

        void showDialog();

        void hideDialog();

    }

}
