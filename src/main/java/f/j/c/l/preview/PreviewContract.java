/*
 * MVP contract for the camera preview: the presenter starts and stops preview, opens and switches
 * the camera, mutes audio and reports readiness, while the View2 view shows video, camera state,
 * user name, elapsed time, loading and errors, and reports its slot and orientation.
 */
package f.j.c.l.preview;

import app.rtc.agora.VideoRenderer;
import app.live.classroom.component.AppSlot;
import app.live.common.display.Orientation;
import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

public interface PreviewContract {
    interface Presenter extends BasePresenter<View2> {
        /**
         * PreviewPresenter passes the renderer and slot unchanged to its media controller.
         */
        void startPreview(VideoRenderer renderer, long slot);
        void openCamera();
        boolean isPlaying();
        boolean isReady();
        void stopPreview();
        /**
         * Answered by the camera controller, unlike isReady and isOpened, which ask the media
         * controller.
         */
        boolean isStarted();
        boolean isOpened();
        void setMuted(boolean muted);
        void switchCamera(boolean front);
    }

    interface View2 extends BaseView<Presenter> {
        AppSlot getAppSlot();

        /**
         * Receives the lesson's user ID when the stream turns on.
         */
        void setSlot(long slot);

        void setPreviewVisible(boolean visible);

        void showVideo();

        void hideVideo();
        /**
         * set preview camera state
         */
        void setCameraState(int state);
        /**
         * show preview camera open state
         */
        void showCameraOn();
        /**
         * show preview camera close state
         */
        void showCameraOff();
        /**
         * set preview user name
         */
        void setName(String name);

        /**
         * set preview time
         */
        void setTime(String time);
        void showLoading();
        void hideLoading();
        /**
         * @return 屏幕方向
         */
        Orientation getScreenOrientation();
        void showError();
    }
}
