/*
 * Drives one camera box for the student and teacher presenters, keeping the uid it shows in
 * currentUid. The constructor registers a StreamListener on the MediaController whose callbacks
 * reach the overridable hooks onVideoStart and onUserSwitched, and the subclasses answer by
 * calling switchStream. switchStream shows the stream or a placeholder through resumeStream, or,
 * in landscape when shouldShowStream is false, marks the box stopped and sets pendingResume until
 * a portrait orientation event. Event handlers keep role, audio and video toggles, screen sharing
 * and orientation in fields that shouldShowStream and refreshLandscape read.
 */
package app.classroom.camera.presenter;

import live.sdk.app.AppRole;
import lib.live.edu.AppUtils;
import app.live.classroom.component.AppSlot;
import app.classroom.camera.presenter.CameraContract.ViewApi;
import live.sdk.app.classroom.camera.state.SpeakingEvent;
import f.j.c.l.i.event.CodeEvent;
import live.sdk.app.classroom.whiteboard.event.ScreenShareEvent;
import app.viewstate.event.OrientationRequestEvent;
import live.sdk.app.panel.side.event.SideShowEvent;
import app.live.classroom.module.slide.event.SideToggleEvent;
import app.rtc.agora.EngineCallback;
import app.rtc.agora.MediaController;
import live.sdk.app.rtc.agora.StreamListener;
import app.rtc.agora.VideoRenderer;
import lib.live.common.app.AppHolder2;
import app.live.base.mvp.AbstractPresenter;
import app.live.common.display.Orientation;

/**
 * 学生和主讲共有的框框基础展示逻辑
 * <p>
 * 特殊逻辑由StudentCameraPresenter与TeacherCameraPresenter实现。
 */
public class BaseCameraPresenter extends AbstractPresenter implements CameraContract.PresenterApi {
    public static final String TAG = "CameraPresenter";

    public MediaController streamManager;
    public ViewApi view;
    public EngineCallback listener;
    /**
     * Uid shown in the box; 0 means none, which makes resumeStream show the placeholder.
     */
    public long currentUid;
    //角色
    public int role;
    /**
     * Both toggles start true, so shouldShowStream holds until an event turns one off.
     */
    public boolean audioEnabled = true;
    public boolean videoEnabled = true;
    public Orientation screenOrientation;
    /**
     * 共享期间不停流
     */
    public boolean screenShared = false;
    /**
     * Set when a landscape switch is held back; acted on only by a portrait
     * OrientationRequestEvent.
     */
    public boolean pendingResume;

    public BaseCameraPresenter(MediaController streamManager) {
        this.streamManager = streamManager;
        StreamListener streamListener = new StreamListener() {
            @Override
            public void onVideoStreamStart(long uid) {
                BaseCameraPresenter.this.onVideoStart(uid);
            }

            @Override
            public void onFirstFrame(long uid) {
                ViewApi view = BaseCameraPresenter.this.view;
                // Frames from streams other than the current uid are ignored.
                if (uid == currentUid && view != null) {
                    view.setStreamActive(true);
                }
            }

            @Override
            public void onUserOffline(long uid, boolean active) {
                BaseCameraPresenter.this.onUserSwitched(uid, active);
            }

            @Override
            public void onError(String errorMessage) {
                // Resets currentUid to 0 before the error is shown, so later refreshes show the
                // placeholder.
                switchStream(0L);
                ViewApi view = BaseCameraPresenter.this.view;
                if (view == null) {
                    return;
                }
                view.showStreamError();
            }
        };
        this.listener = streamListener;
        this.streamManager.addListener(streamListener);
    }

    public void onVideoStart(long uid) {

    }

    public void onStreamStopped() {

    }

    public void onStreamStarted() {

    }

    @Override
    public void bindSlot(AppSlot slot) {

    }

    @Override
    public boolean isStreamAvailable(long uid) {
        return streamManager.isStreamAvailable(uid);
    }

    @Override
    public boolean hasStreams() {
        return streamManager.hasStreams();
    }

    @Override
    public void refresh() {
        resumeStream();
    }

    @Override
    public void switchStream(long uid) {
        // Stored before the checks, so a deferred resume later acts on this uid.
        currentUid = uid;
        if (!shouldShowStream()) {
            // Example: teacher role, audio off, no screen share, in landscape: the box is marked
            // stopped and pendingResume is set; in portrait the same state falls through to
            // resumeStream.
            if (screenOrientation == Orientation.Landscape) {
                stopLandscapeStream();
                pendingResume = true;
                return;
            }
        }
        resumeStream();
    }

    @Override
    public void setVideoMuted(long uid, boolean muted) {
        streamManager.setVideoMuted(uid, muted);
    }

    @Override
    public void closeStream(long uid) {
        // Read once; after destroy the field is null and the call does nothing.
        final MediaController streamManager = this.streamManager;
        if (streamManager != null) {
            streamManager.closeStream(uid);
        }
    }

    @Override
    public boolean isPlaying() {
        return this.streamManager.isPlaying();
    }

    /**
     * 屏幕方向变化，回到竖屏时恢复画面
     */
    public void onEventMainThread(OrientationRequestEvent event) {
        screenOrientation = event.getOrientation();
        // Any orientation is recorded, but only a return to portrait releases a pending resume.
        if (pendingResume) {
            if (event.getOrientation() == Orientation.Portrait) {
                pendingResume = false;
                resumeStream();
            }
        }
    }

    /**
     * 角色变化事件
     *
     * @param event 角色
     */
    public void onEventMainThread(CodeEvent event) {
        role = event.getCode();
    }

    /**
     * 开关音频
     */
    public void onEventMainThread(SideToggleEvent event) {
        audioEnabled = event.isVisible();
        // refreshLandscape stops or resumes for the new toggle; showAudioOff follows only when
        // audio was turned off and a view is attached.
        refreshLandscape();
        if (!audioEnabled) {
            ViewApi view = BaseCameraPresenter.this.view;
            if (view == null) {
                return;
            }
            view.showAudioOff();
        }
    }

    /**
     * 开关视频
     */
    public void onEventMainThread(SideShowEvent event) {
        videoEnabled = event.isEnabled();
        refreshLandscape();
    }

    public void onEventMainThread(ScreenShareEvent event) {
        // While sharing, shouldShowStream is true whatever the role and toggles.
        screenShared = event.screenShared;
    }

    private void refreshLandscape() {
        // Only landscape with an attached view is affected; portrait returns with no change.
        if ((view == null) || (screenOrientation != Orientation.Landscape)) {
            return;
        }
        if (shouldShowStream()) {
            // The stopped mark is cleared only when a stream exists for the current uid;
            // resumeStream then shows it or the placeholder.
            if (currentUid != 0L && isStreamAvailable(currentUid)) {
                view.setStopStream(false);
            }
            resumeStream();
        } else {
            stopLandscapeStream();
        }
    }

    private void stopPreview() {
        view.showPlaceholder();
        onStreamStopped();
    }

    private boolean shouldShowStream() {
        // Example: teacher role with video on, audio off and no share gives false; any other role
        // gives true.
        return (videoEnabled && audioEnabled) || (role != AppRole.TEACHER) || screenShared;
    }

    private void stopLandscapeStream() {
        if (view == null) {
            return;
        }
        // With uid 0 there is nothing to pause, so the view is left as is.
        if (currentUid != 0) {
            view.setStopStream(true);
            view.showStreamOwner(currentUid);
            view.hideTimer();
        }
    }

    private void resumeStream() {
        if (view == null) {
            return;
        }
        if (currentUid != 0 && isStreamAvailable(currentUid)) {
            startStream(currentUid);
        } else {
            stopPreview();
        }
    }

    private void startStream(long uid) {
        // Clears the previous content before rendering the new uid, then runs the onStreamStarted
        // hook.
        view.clearView();
        view.showStream(uid);
        onStreamStarted();
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        streamManager.removeListener(listener);
        listener = null;
        streamManager = null;
    }

    public void onUserSwitched(long uid, boolean isAllPrivate) {

    }

    @Override
    public void attachView(ViewApi view) {
        this.view = view;
        // The current orientation is read only when no event has set it yet.
        if (screenOrientation == null) {
            screenOrientation = AppUtils.getOrientation(AppHolder2.getContext());
        }
    }

    /**
     * Speaking event
     */
    public void onEventMainThread(SpeakingEvent event) {
        if (view == null) {
            return;
        }
        // Volume is shown only for the uid in the box.
        if (event.getUid() == currentUid) {
            view.showSpeaking(event.getVolume());
        }
    }

    @Override
    public void bindStream(VideoRenderer videoView, long uid) {
        streamManager.bindStream(videoView, uid);
    }
}
