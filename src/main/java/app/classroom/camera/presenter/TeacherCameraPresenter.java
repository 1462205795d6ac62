/*
 * Shows only the teacher's stream in the teacher camera box. onVideoStart switches to it when the
 * stream is the teacher's and the lesson reports the teacher ready, posting AudioState(true);
 * otherwise pendingStart waits for the next network-on event. A SuiteService size callback marks
 * videoReady on the teacher's first valid size and switches the controller for that uid, and
 * videoReady decides whether later starts and the teacher going offline switch the controller on
 * or off. Losing the network or a CameraState event clears the box.
 */
package app.classroom.camera.presenter;

import com.zaltenex.liveclass.SuiteService;
import de.greenrobot.event.EventBus;
import app.push.Logger;
import app.classroom.camera.presenter.CameraContract.ViewApi;
import app.classroom.camera.state.AudioState;
import app.classroom.camera.state.CameraState;
import app.classroom.camera.state.VideoState;
import app.live.classroom.module.network.event.NetworkEvent;
import app.live.classroom.module.network.state.NetworkState;
import app.rtc.agora.MediaController;
import app.live.classroom.service.lesson.LessonInfo;
import app.live.notice.NoticeCallback;
import app.live.notice.NoticeListener;

public class TeacherCameraPresenter extends BaseCameraPresenter {
    public static final String TAG = "TeacherCameraPresenter";

    public SuiteService suiteService;
    public NoticeListener listener2;

    public LessonInfo uidProvider;
    /**
     * True from the teacher's first positive video size until the teacher goes offline.
     */
    public boolean videoReady = false;

    public boolean pendingStart = false;

    public TeacherCameraPresenter(MediaController streamManager, LessonInfo service, SuiteService suiteService) {
        super(streamManager);
        this.uidProvider = service;
        this.suiteService = suiteService;
        NoticeCallback noticeCallback = new NoticeCallback() {
            @Override
            public void onVideoSizeChanged(boolean speaker, long uid, int width, int height) {
                MediaController streamManager = TeacherCameraPresenter.this.streamManager;
                // Size reports are ignored while the controller is not playing.
                if (!streamManager.isPlaying()) {
                    return;
                }

                Logger.log(TAG, "onVideoSizeChanged：" + speaker + "," + uid + "," + width + "," + height + ","
                        + TeacherCameraPresenter.this.suiteService.getTeacherUid());
                if (!speaker) {
                    return;
                }
                // Only speaker reports for the teacher uid known to SuiteService count; elsewhere
                // the uid comes from LessonInfo.
                if (uid != TeacherCameraPresenter.this.suiteService.getTeacherUid()) {
                    return;
                }
                if (view == null) {
                    return;
                }
                if (width <= 0 || height <= 0) {
                    return;
                }
                // Example: 640x360 then 1280x720: the first switches the controller and resizes,
                // the second only resizes.
                if (!videoReady) {
                    streamManager.switchStream(uid, true);
                }
                videoReady = true;
                view.setVideoSize(width, height);
            }
        };
        this.listener2 = noticeCallback;
        this.suiteService.addListener(noticeCallback);
    }

    @Override
    public void onVideoStart(long uid) {
        // The uid is not kept; the network handler later looks for the teacher's uid among the
        // streams.
        if (!uidProvider.isTeacherReady()) {
            pendingStart = true;
            return;
        }
        final long teacherUid = uidProvider.getTeacherUid();
        if ((teacherUid > 0) && (teacherUid == uid)) {
            switchStream(uid);
            EventBus.getDefault().post(new AudioState(true));
            // A size was already seen, so the controller is switched on again without waiting for
            // a size event.
            if (videoReady) {
                streamManager.switchStream(uid, true);
            }
        }
    }

    @Override
    public void onUserSwitched(long uid, boolean allUserOffline) {
        if (uidProvider.getTeacherUid() != uid) {
            return;
        }
        switchStream(0L);
        EventBus.getDefault().post(new VideoState(true));
        // Reset so the next valid size switches the controller on again.
        if (videoReady) {
            streamManager.switchStream(uid, false);
            videoReady = false;
        }
        ViewApi view = this.view;
        if (view == null) {
            return;
        }
        view.setVideoSize(0, 0);
        // The empty state is shown only when the flag is set.
        if (allUserOffline) {
            view.showEmptyState();
        }
    }

    public void onEventMainThread(CameraState event) {
        switchStream(0L);
    }

    @Override
    public void destroy() {
        super.destroy();
        this.suiteService.removeListener(this.listener2);
        this.listener2 = null;
        this.suiteService = null;
    }

    public void onEventMainThread(NetworkEvent event) {
        // Any state other than on clears the box at once and leaves pendingStart as it is.
        if (event.getState() != NetworkState.On) {
            switchStream(0L);
            return;
        }
        final long uid = this.uidProvider.getTeacherUid();
        if (!this.pendingStart) {
            return;
        }
        if (uid <= 0) {
            return;
        }
        pendingStart = false;
        for (long x : this.streamManager.getStreamUids()) {
            // Only the teacher's uid is switched in; if it has no stream, the pending start is
            // still consumed.
            if (x != uid) {
                continue;
            }
            switchStream(x);
            EventBus.getDefault().post(new AudioState(true));
            break;
        }
    }
}
