/*
 * Keeps the whiteboard view in step with class notices, whiteboard service callbacks and EventBus
 * events, with both listeners registered in the constructor and removed in destroy(). Shared
 * fields carry state between handlers: needLogin gates login retries, isLandscape records the
 * orientation this presenter assumes, appId holds the last CodeEvent code, gameStatus holds the
 * last status from onGoFrame, and wasShowingBg remembers that status 5 was seen. refreshState
 * turns these into role broadcasts, a CameraState post, a background color and a
 * WhiteboardBgEvent, but only while the service's app is the whiteboard and the lesson is in
 * class.
 */
package f.j.c.l.whiteboard;

import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardService;

import app.live.base.mvp.AbstractPresenter;
import app.live.common.display.Orientation;
import app.live.classroom.AppConstant;
import app.push.Logger;
import app.live.classroom.component.AppSlot;
import app.live.classroom.component.Role;
import app.classroom.camera.state.AudioState;
import app.classroom.camera.state.CameraState;
import app.classroom.camera.state.VideoState;
import f.j.c.l.i.event.CodeEvent;
import f.j.c.l.i.event.RoleEvent;
import app.live.classroom.component.whiteboard.event.WhiteboardBgEvent;
import app.live.classroom.component.whiteboard.event.WhiteboardToggleEvent;
import app.title.state.ToggleState;
import app.live.classroom.service.lesson.LessonInfo;
import app.viewstate.event.OrientationRequestEvent;
import app.live.notice.NoticeCallback;
import app.live.notice.NoticeListener;
import app.live.whiteboard.WhiteboardCallback;
import app.live.whiteboard.WhiteboardListener;
import de.greenrobot.event.EventBus;

/**
 * 白板Presenter
 */
public class WhiteboardPresenter extends AbstractPresenter implements WhiteboardContract.Presenter {

    public static final String TAG = "WhiteboardPresenter";

    public WhiteboardContract.View view;
    public SuiteService suiteService;
    public NoticeListener listener;
    public WhiteboardService whiteboardService;
    public WhiteboardListener whiteboardListener;
    /**
     * Set when refreshState sees status 5 and cleared on a later refresh with any other status;
     * its value is broadcast in WhiteboardBgEvent.
     */
    public boolean wasShowingBg = false;
    /**
     * Set by a login failure or gameState 0 with a view attached, and cleared on success or class
     * begin; reconnect() and ToggleState log in only while it is true.
     */
    public boolean needLogin = false;
    /**
     * Only stored by setLandscape; it moves no view itself but gates the role and show/hide
     * choices below.
     */
    public boolean isLandscape = false;
    public LessonInfo liveState;
    /**
     * Last code from CodeEvent; it can differ from suiteService.getAppId(), which other handlers
     * read instead.
     */
    public int appId;
    public int gameStatus;

    public WhiteboardPresenter(SuiteService suiteService, WhiteboardService whiteboardService, LessonInfo liveState) {
        // 设置直播信息
        this.liveState = liveState;
        // 设置LiveSuiteService
        this.suiteService = suiteService;
        // 接收信令通知广播
        listener = new NoticeCallback() {
            @Override
            public void onClassBegin(int classMode) {
                // Class begin clears the login flag and the landscape record before showing the
                // board.
                resetState();
                if (view != null) {
                    view.showWhiteboard();
                }
            }
        };
        this.suiteService.addListener(listener);
        // 设置WhiteboardService
        this.whiteboardService = whiteboardService;
        // 接收白板事件
        whiteboardListener = new WhiteboardCallback() {
            @Override
            public void onGoFrame(String uid, int whiteboardStatus) {
                Logger.d(TAG, "onGoFrame " + uid + "," + whiteboardStatus);
                // The status is stored even with no view, so later audio events see it;
                // refreshState then acts on it.
                gameStatus = whiteboardStatus;
                refreshState();
                if (view != null) {
                    // needLogin is cleared only while a view is attached, so a success with no
                    // view leaves a login retry pending.
                    needLogin = false;
                    view.hideLoading();
                }
            }

            @Override
            public void onAppOnFail(int code) {
                Logger.d(TAG, "login whiteboard fail " + code);
                if (view != null) {
                    needLogin = true;
                    view.showLoginError();
                }
            }

            @Override
            public void onAppOpen() {
                if (view != null) {
                    view.showLoading();
                }
            }

            // Only gameState 4 and 0 change anything, and each only while a view is attached.
            @Override
            public void onGameState(int channelState, int gameState) {
                // 更新Presenter状态信息
                if (gameState == 4) {
                    if (view != null) {
                        needLogin = false;
                        view.hideLoading();
                    }
                } else if (gameState == 0 && view != null) {
                    needLogin = true;
                    view.showLoginError();
                }
            }
        };
        whiteboardService.addListener(whiteboardListener);
    }

    @Override
    public void destroy() {
        super.destroy();
        suiteService.removeListener(listener);
        // 停止并清空导致泄漏的对象
        listener = null;
        whiteboardService.removeListener(whiteboardListener);
        whiteboardListener = null;
    }

    @Override
    public void attachView(WhiteboardContract.View v) {
        view = v;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void reconnect() {
        // Login is tried only after a recorded failure, so repeated toggles do nothing once a
        // success has cleared the flag.
        if (whiteboardService != null && needLogin) {
            whiteboardService.login();
        }
    }

    @Override
    public WhiteboardService getWhiteboardService() {
        return whiteboardService;
    }

    /**
     * 方向请求意图
     */
    public void onEventMainThread(OrientationRequestEvent event) {
        if (event.getOrientation() == Orientation.Landscape) {
            // A landscape request posts role Other only when the last CodeEvent was the whiteboard
            // app and this presenter is not in landscape.
            if (appId == AppConstant.APP_WHITEBOARD && !isLandscape) {
                // 推送当前角色
                EventBus.getDefault().post(new RoleEvent(Role.Other));
            }
        }
    }


    /**
     * 应用切换事件
     */
    public void onEventMainThread(CodeEvent event) {
        appId = event.getCode();
        if (view != null) {
            // Example: a whiteboard code while isLandscape is false hides the board; the same code
            // in landscape, or any other code, shows it.
            if (event.getCode() == AppConstant.APP_WHITEBOARD && !isLandscape) {
                view.hideWhiteboard();
            } else {
                view.showWhiteboard();
            }
        }
    }

    public void onEventMainThread(ToggleState event) {
        if (needLogin) {
            // 重连
            reconnect();
        }
    }

    /**
     * 音频状态变化
     *
     * @param event {@link AudioState}
     */
    public void onEventMainThread(AudioState event) {
        if (event.enabled && view != null) {
            // The two checks are independent: the first can post Teacher for the Main slot under
            // APP_SUB_ALL, and with status 5 a second Teacher post can follow for the same event.
            if (view.getAppSlot() == AppSlot.Main && suiteService.getAppId() == AppConstant.APP_SUB_ALL) {
                EventBus.getDefault().post(new RoleEvent(Role.Teacher));
            }
            if (gameStatus == 5) {
                if (this.view.getAppSlot() == AppSlot.Main) {
                    // 推送当前角色
                    EventBus.getDefault().post(new RoleEvent(Role.Teacher));
                }
                this.view.showWhiteboard();
                // Only the isLandscape record changes; the view's orientation is not touched here.
                setLandscape(true);
            }
        }
    }

    /**
     * 视频状态变化
     *
     * @param event {@link VideoState}
     */
    public void onEventMainThread(VideoState event) {
        if (event.enabled && view != null) {
            // Reverses the audio branch: in landscape during class, enabled video returns to
            // portrait, hides the board and posts role Other.
            if (isLandscape && liveState.isInClass()) {
                setLandscape(false);
                view.hideWhiteboard();
                EventBus.getDefault().post(new RoleEvent(Role.Other));
            }
        }
    }

    /**
     * 处理外部动作
     *
     * @param event 开关白板
     */
    public void onEventMainThread(WhiteboardToggleEvent event) {
        if (this.view != null) {
            if (event.visible) {
                this.view.showWhiteboard();
            } else {
                this.view.hideWhiteboard();
            }
        }
    }


    private void setLandscape(boolean landscape) {
        if (isLandscape != landscape) {
            isLandscape = landscape;
        }
    }

    private void refreshState() {
        // Reads the service's app ID rather than the appId field, so a CodeEvent alone does not
        // let this run.
        if (view != null && suiteService.getAppId() == AppConstant.APP_WHITEBOARD && liveState.isInClass()) {
            // 横屏切成竖屏
            if (isLandscape) {
                // Leaving landscape posts a CameraState before the board is hidden and the flag
                // cleared.
                EventBus.getDefault().post(new CameraState());
                view.hideWhiteboard();
                setLandscape(false);
            }

            // Example: status 5 then 1 in a non-Main slot; the first refresh posts Teacher and
            // sets wasShowingBg, and the second posts Other here, clears the flag, then posts
            // Other again in case 1.
            if (wasShowingBg && gameStatus != 5) {
                EventBus.getDefault().post(new RoleEvent(Role.Other));
                wasShowingBg = false;
            }
            switch (gameStatus) {
                case 1:
                    // 不是主屏
                    if (view.getAppSlot() != AppSlot.Main) {
                        EventBus.getDefault().post(new RoleEvent(Role.Other));
                    }
                    break;
                case 5:
                    EventBus.getDefault().post(new RoleEvent(Role.Teacher));
                    wasShowingBg = true;
                    break;
                default:
                    break;
            }
            // Statuses 4 and 5 get the first color, every other status the second.
            if (gameStatus == 5 || gameStatus == 4) {
                view.setBgColor(0xff413332);
            } else {
                view.setBgColor(0xffffffff);
            }

            // Sent on every refresh that passes the guard, carrying the flag as updated in this
            // pass.
            EventBus.getDefault().post(new WhiteboardBgEvent(wasShowingBg));
        }
    }

    /**
     * Called only on class begin; gameStatus and wasShowingBg keep their values.
     */
    private void resetState() {
        needLogin = false;
        setLandscape(false);
    }


}
