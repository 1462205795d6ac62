/*
 * Turns each CameraStateEvent into a showDialog or hideDialog call on the attached camera view.
 * attachView and detachView set and clear the single view reference that this relay reads.
 */
package f.j.c.p.i.camera;

import f.j.c.p.i.event.CameraStateEvent;
import app.live.base.mvp.AbstractPresenter;

public class CameraControlPresenter extends AbstractPresenter implements CameraContract.CameraPresenter {

    public CameraContract.CameraView view;

    public CameraControlPresenter() {
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * 提示打开摄像头 的事件
     */
    public void onEventMainThread(CameraStateEvent event) {
        // Events that arrive while no view is attached are dropped, not queued.
        if (view != null) {
            if (event.isVisible()) {
                view.showDialog();
            } else {
                view.hideDialog();
            }
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(CameraContract.CameraView view) {
        this.view = view;
    }
}
