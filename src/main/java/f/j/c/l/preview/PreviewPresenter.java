/*
 * Binds the camera preview view to a camera controller, a media controller and lesson info. Media
 * callbacks hide loading once the first remote video is decoded or show an error; EventBus events
 * handled on the main thread update camera state, stream state and preview visibility. Stream
 * state drives the elapsed-time display: enabled starts the TimeHandler ticking, disabled resets
 * it. Most view calls are skipped when no view is attached, and destroy() removes the media
 * listener.
 */
package f.j.c.l.preview;

import app.html.util.WeakHandler;
import app.live.base.mvp.AbstractPresenter;
import app.live.common.display.Orientation;
import app.live.base.util.TimeUtils;
import app.live.classroom.component.AppSlot;
import app.live.classroom.component.camera.state.CameraStatusEvent;
import app.classroom.camera.state.StreamState;
import f.j.c.p.i.event.CameraOpenEvent;
import f.j.c.p.i.event.CameraStateEvent;
import f.j.c.p.i.event.PageEvent;
import app.live.classroom.module.slide.event.SideToggleEvent;
import app.live.classroom.service.lesson.LessonInfo;
import app.rtc.agora.EngineCallback;
import app.rtc.agora.MediaCallback;
import app.rtc.agora.MediaController;
import app.rtc.agora.VideoRenderer;
import app.live.classroom.view.camera.CameraController;

/**
 * 视频预览逻辑处理
 */
public class PreviewPresenter extends AbstractPresenter implements PreviewContract.Presenter {
    public static final String TAG = "LC:PreviewPresenter";

    // 逻辑处理对象
    public LessonInfo liveState;
    public CameraController cameraController;
    public MediaController cameraListener;

    // 表示当前绑定的View对象
    public PreviewContract.View2 view;

    /**
     * Kept in a field so destroy() can remove this same instance from the media controller.
     */
    public EngineCallback loadingListener;

    // 计时器
    public TimeHandler timer = (TimeHandler) new TimeHandler().attach(this);

    /**
     * Stores the collaborators and registers the media callback, which stays registered until
     * destroy() and so may fire with no view attached, hence its null checks. The timer field is
     * tied to this presenter through attach, and updateTime reads it back through getOwner; the
     * cast needs attach to return a TimeHandler.
     */
    public PreviewPresenter(LessonInfo liveState, CameraController cameraController, MediaController cameraListener) {
        // 逻辑处理对象准备
        this.liveState = liveState;
        this.cameraController = cameraController;
        this.cameraListener = cameraListener;
        // 添加监听
        loadingListener = new MediaCallback() {
            @Override
            public void onFirstRemoteVideoDecoded(int uid) {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(String s) {
                if (view != null) {
                    view.showError();
                }
            }
        };
        cameraListener.addListener(loadingListener);
    }

    /**
     * 关摄像头
     */
    private void onCameraDisabled() {
        if (view == null) {
            return;
        }
        view.showVideo();
        // Clearing the start time makes the next camera-on count from zero again.
        timer.reset();
    }

    /**
     * 开启摄像头
     */
    private void onCameraEnabled() {
        if (view == null) {
            return;
        }
        // 显示摄像头状态
        view.hideVideo();
        // 显示用户名
        view.setSlot(liveState.getUid());
        // After the name, updateTime starts the self-rescheduling tick; it sets startTime only
        // when it was cleared, so repeated enabled states keep the original start.
        view.setName(liveState.getName());
        // 显示开始时间
        timer.updateTime();
    }

    @Override
    public void destroy() {
        super.destroy();
        // 停止并清空导致泄漏的对象
        timer.reset();
        // The timer is already reset above, so pending ticks stop even when no media controller
        // was supplied.
        if (cameraListener == null)
            return;

        // 清除取消监听
        if (loadingListener != null) {
            cameraListener.removeListener(loadingListener);
            loadingListener = null;
        }
    }

    @Override
    public void attachView(PreviewContract.View2 v) {
        view = v;
        // Unlike most handlers here, this needs v to be non-null and shows video at once.
        view.showVideo();
    }

    @Override
    public void detachView() {
        try {
            view = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void startPreview(VideoRenderer viewRender, long localSlotId) {
        if (cameraListener == null)
            return;
        // 开启视频预览
        cameraListener.startPreview(viewRender, localSlotId);
    }

    @Override
    public void setMuted(boolean muted) {
        if (cameraListener == null)
            return;
        cameraListener.setMuted(muted);
    }

    @Override
    public void openCamera() {
        // Opening is refused while no view is attached, and CameraOpenEvent goes through the same
        // check.
        if (view == null)
            return;
        cameraController.open();
    }

    @Override
    public boolean isPlaying() {
        return cameraController.isPlaying();
    }

    @Override
    public boolean isReady() {
        return cameraListener.isReady();
    }

    @Override
    public void switchCamera(boolean front) {
        if (front) {
            cameraListener.switchToFront();
        } else {
            cameraListener.switchToBack();
        }
    }

    @Override
    public void stopPreview() {
        cameraController.stop();
    }

    @Override
    public boolean isStarted() {
        return cameraController.isStarted();
    }

    @Override
    public boolean isOpened() {
        return cameraListener.isOpened();
    }


    public void onEventMainThread(CameraStateEvent event) {
        if (view != null) {
            // Camera-state and page events both only switch the view to its camera-off look; their
            // contents are not read.
            view.showCameraOff();
        }
    }
    public void onEventMainThread(PageEvent event) {
        if (view != null) {
            view.showCameraOff();
        }
    }
    public void onEventMainThread(CameraOpenEvent event) {
        openCamera();
    }
    /**
     * Example: enabled starts the timer; disabled with pending set resets the timer and then shows
     * an error; disabled alone only resets it.
     */
    public void onEventMainThread(StreamState cmd) {
        if (cmd.enabled) {
            onCameraEnabled();
        } else {
            onCameraDisabled();
            if (cmd.pending) {
                if (view != null) {
                    view.showError();
                }
            }
        }
    }

    public void onEventMainThread(CameraStatusEvent event) {
        // Only state for the local user's UID is shown; events for other users are dropped.
        if (view != null && event.getUid() == liveState.getUid()) {
            view.setCameraState(event.getState());
        }
    }

    public void onEventMainThread(SideToggleEvent event) {
        if (view != null) {
            // The preview follows the side panel only in a non-Main slot, in landscape, with the
            // camera controller started; otherwise the event changes nothing.
            if (view.getAppSlot() != AppSlot.Main && view.getScreenOrientation() == Orientation.Landscape && isStarted()) {
                view.setPreviewVisible(event.isVisible());
            }
        }
    }


    /**
     * Handler that repaints elapsed time every 300 ms while a view is attached; a startTime of -1
     * means no count is running.
     */
    public static class TimeHandler extends WeakHandler<PreviewPresenter> {
        /**
         * 定时刷新时间
         */
        public static final int MSG_UPDATE_TIME = 104;
        /**
         * 开始时间
         */
        public long startTime = -1;

        public TimeHandler() {
            super();
        }

        @Override
        public void handleMessage(PreviewPresenter presenter, int what) {
            // Any other message code is ignored.
            switch (what) {
                case MSG_UPDATE_TIME:
                    updateTime();
                    break;
            }
        }

        public void reset() {
            startTime = -1;
            // Removing queued ticks ends the loop; a pending tick left behind would call
            // updateTime and start counting again from a new start time.
            removeMessages(MSG_UPDATE_TIME);
        }

        public void updateTime() {
            PreviewPresenter p = getOwner();
            if (p == null) {
                return;
            }
            if (startTime < 0) {
                startTime = System.currentTimeMillis();
            }
            // Example: 1500 ms after the first tick the view receives TimeUtils.format(1500).
            String result = TimeUtils.format(System.currentTimeMillis() - startTime);
            // With no view attached no new tick is scheduled, so the loop stops until updateTime
            // is called again.
            if (p.view != null) {
                p.view.setTime(result);
                // Removing before re-sending keeps no more than one tick queued, even when
                // updateTime is also called directly.
                this.removeMessages(MSG_UPDATE_TIME);
                // 循环更新
                this.sendEmptyMessageDelayed(MSG_UPDATE_TIME, 300);
            }
        }
    }
}
