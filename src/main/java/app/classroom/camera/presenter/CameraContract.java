/*
 * Pairs the camera box view with its presenter. The presenter decides what the box shows:
 * showStream after clearView, showPlaceholder when no stream is available, and setStopStream with
 * showStreamOwner and hideTimer when a landscape box is paused; setTime and setName carry the
 * running time and the nickname of the shown user.
 */
package app.classroom.camera.presenter;

import app.live.classroom.component.AppSlot;
import app.rtc.agora.VideoRenderer;
import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;
import app.live.common.display.Orientation;

public class CameraContract {

    public interface ViewApi extends BaseView<PresenterApi> {
        /**
         * The teacher presenter passes the teacher's reported size here, and 0, 0 when the teacher
         * goes offline.
         */
        void setVideoSize(int width, int height);

        void hideTimer();

        void setTime(String time);

        void showPlaceholder();

        void showStreamError();

        /**
         * 设置当前框框的流是否暂停
         */
        void setStopStream(boolean stopped);

        /**
         * 根据Uid显示框框
         */
        void showStream(long uid);

        void setStreamActive(boolean active);

        void clearView();

        void showStreamOwner(long uid);

        void showEmptyState();

        void setName(String name);

        void setHolder(int placeholder);

        void showSpeaking(int volume);

        void showAudioOff();

        AppSlot getAppSlot();

        Orientation getScreenOrientation();
    }

    public interface PresenterApi extends BasePresenter<ViewApi> {
        void bindStream(VideoRenderer videoView, long uid);

        void bindSlot(AppSlot slot);

        void setVideoMuted(long uid, boolean muted);

        void switchStream(long uid);

        void refresh();

        boolean hasStreams();

        boolean isStreamAvailable(long uid);

        void closeStream(long uid);

        boolean isPlaying();
    }

}
