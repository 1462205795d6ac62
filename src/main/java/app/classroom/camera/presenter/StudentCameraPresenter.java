/*
 * Shows one stream in a student's camera box, skipping the teacher's, whose uid comes from
 * LessonInfo. A starting stream is switched in unless the box is paused by StreamState; if the
 * teacher is not ready, pendingStart defers the choice to the next network-on event. When a user
 * goes offline, the box moves to the first stream that is not busy, the teacher's or the departed
 * user's. While a stream is shown, TimeHandler ticks the elapsed time and ClassRoomService
 * supplies the nickname.
 */
package app.classroom.camera.presenter;

import com.zaltenex.classroom.ClassRoomService;
import app.push.Logger;
import app.classroom.camera.presenter.CameraContract.ViewApi;
import app.classroom.camera.state.StreamState;
import live.sdk.app.module.network.event.NetworkEvent;
import live.sdk.app.module.network.state.NetworkState;
import app.rtc.agora.MediaController;
import live.sdk.app.rtc.lesson.LessonInfo;
import app.html.util.WeakHandler;
import app.live.base.util.TimeUtils;
import live.sdk.room.NameCallback;
import live.sdk.room.NameListener;

import java.util.List;

public class StudentCameraPresenter extends BaseCameraPresenter {
    public static final String TAG = "StudentCameraPresenter";

    public LessonInfo uidProvider;

    public TimeHandler timer = (TimeHandler) new TimeHandler().attach(this);
    public NameCallback nameListener;
    public ClassRoomService classRoomService;
    /**
     * Taken from StreamState; while true, onVideoStart drops new streams without deferring them.
     */
    public boolean paused = false;

    /**
     * {@link #onVideoStart(long)}
     * {@link live.sdk.app.module.network.event.NetworkEvent}
     */
    public boolean pendingStart = false;

    public StudentCameraPresenter(MediaController streamManager, LessonInfo service, ClassRoomService classRoomService) {
        super(streamManager);
        this.uidProvider = service;
        this.classRoomService = classRoomService;
        // Answers getNickName from onStreamStarted; the name is dropped when no view is attached.
        NameListener nameListener = new NameListener() {
            @Override
            public void onNickName(String name) {
                ViewApi view = StudentCameraPresenter.this.view;
                if (view == null) {
                    return;
                }
                view.setName(name);
            }
        };
        this.nameListener = nameListener;
        this.classRoomService.addListener(nameListener);
    }

    @Override
    public void onStreamStarted() {
        // The start time survives stream switches and is cleared only by onStreamStopped, so
        // switching between two streams keeps counting from the first.
        timer.updateTime();
        if (currentUid > 0 && streamManager.isStreamAvailable(currentUid)) {
            classRoomService.getNickName(currentUid);
        }
    }

    @Override
    public void onStreamStopped() {
        // Clears the start time and the queued tick, so the next stream counts from zero.
        timer.reset();
    }

    @Override
    public void destroy() {
        super.destroy();
        timer.detach();
        classRoomService.removeListener(nameListener);
    }

    @Override
    public void onUserSwitched(long userId, boolean failed) {
        // With the flag set, the box is cleared and shows its empty state instead of picking
        // another stream.
        if (failed) {
            switchStream(0L);
            ViewApi view = this.view;
            if (view == null) {
                return;
            }
            view.showEmptyState();
            return;
        }
        final long uid = this.uidProvider.getTeacherUid();
        if (uid == userId) {
            // 退出的是主讲，不切流
            return;
        }
        final List<Long> streamUids = streamManager.getStreamUids();
        final int streamCount = streamUids.size();
        if (streamCount <= 0 || uid <= 0) {
            switchStream(0L);
        } else if (streamCount == 1
                && (streamUids.get(0) == uid || streamUids.get(0) == userId)) {
            switchStream(0L);
        } else {
            // 切到第一条可用的、非主讲且非退出用户的流
            for (long streamId : streamUids) {
                // Example: streams 5 (teacher), 7 (busy) and 8 with user 3 leaving switches to 8;
                // if nothing qualifies, currentUid is left as it was.
                if (streamManager.isStreamBusy(streamId)) {
                    continue;
                }
                if (streamId == uid || streamId == userId) {
                    continue;
                }
                switchStream(streamId);
                break;
            }
        }
    }


    @Override
    public void onVideoStart(long uid) {
        if (paused) {
            return;
        }
        if (uid == uidProvider.getTeacherUid()) {
            return;
        }
        try {
            // The uid itself is not kept; the network handler later takes the first non-teacher
            // stream. Exceptions here are logged and not rethrown.
            if (uidProvider.isTeacherReady()) {
                switchStream(uid);
            } else {
                pendingStart = true;
            }
        } catch (Exception e) {
            Logger.log(TAG, "onVideoStreamStart error" + e.getMessage());
        }
    }

    public void onEventMainThread(StreamState event) {
        // paused takes the event's flag here; true clears the box, false shows the first
        // non-teacher stream.
        if (paused = event.enabled) {
            switchStream(0L);
            return;
        }
        final long teacherUid = uidProvider.getTeacherUid();
        if (teacherUid <= 0) {
            return;
        }
        // With no non-teacher stream nothing changes; the match is marked active at once, without
        // waiting for a frame.
        for (long x : streamManager.getStreamUids()) {
            if (x == teacherUid) {
                continue;
            }
            switchStream(x);
            view.setStreamActive(true);
            break;
        }
    }

    /**
     * 网络情况发生了变化，重新拉流
     */
    public void onEventMainThread(NetworkEvent event) {
        if (event.getState() != NetworkState.On) {
            return;
        }
        final long uid = uidProvider.getTeacherUid();
        if (!pendingStart) {
            return;
        }
        if (uid <= 0) {
            return;
        }
        // Cleared before the search, so a pending start is consumed even when no non-teacher
        // stream exists.
        pendingStart = false;
        for (long x : streamManager.getStreamUids()) {
            if (x == uid) {
                continue;
            }
            switchStream(x);
            break;
        }
    }

    public static class TimeHandler extends WeakHandler<StudentCameraPresenter> {
        public static final int MSG_UPDATE_TIME = 104;

        public long startTime = -1L;

        public TimeHandler() {
        }

        @Override
        public void handleMessage(StudentCameraPresenter presenter, int what) {
            switch (what) {
                case MSG_UPDATE_TIME:
                    updateTime();
                    return;
            }
        }

        public void reset() {
            startTime = -1L;
            removeMessages(MSG_UPDATE_TIME);
        }

        public void updateTime() {
            StudentCameraPresenter presenter = getOwner();
            if (presenter == null) {
                return;
            }
            if (startTime < 0) {
                startTime = System.currentTimeMillis();
            }
            String time = TimeUtils.format(System.currentTimeMillis() - startTime);
            ViewApi view = presenter.view;
            // With no view, scheduling stops; startTime is kept, so the next updateTime resumes
            // the count.
            if (view == null) {
                return;
            }
            view.setTime(time);
            // Removing first keeps at most one tick queued, even when onStreamStarted calls this
            // between ticks.
            removeMessages(MSG_UPDATE_TIME);
            sendEmptyMessageDelayed(MSG_UPDATE_TIME, 300);
        }
    }
}
