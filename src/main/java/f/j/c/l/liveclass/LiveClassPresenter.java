/*
 * Drives the live-class view from two sources: notices from the suite service listener registered
 * in the constructor, and EventBus audio, video and code events handled on the main thread. Each
 * of them ends in hiding the loading state or choosing landscape or portrait by app ID. The
 * hasConnected flag links them: enabled audio sets it, enabled video clears it, and handleAppId
 * changes orientation only while it is false. destroy() has to run to unregister the listener from
 * the suite service.
 */
package f.j.c.l.liveclass;

import com.zaltenex.liveclass.SuiteService;

import app.live.base.mvp.AbstractPresenter;
import app.live.classroom.AppConstant;
import app.classroom.camera.state.AudioState;
import app.classroom.camera.state.VideoState;
import app.live.classroom.component.Role;
import f.j.c.l.i.event.CodeEvent;
import f.j.c.l.i.event.RoleEvent;
import app.live.notice.NoticeCallback;
import app.live.notice.NoticeListener;
import de.greenrobot.event.EventBus;

/**
 * 直播间逻辑处理类
 */
public class LiveClassPresenter extends AbstractPresenter implements LiveClassContract.Presenter {
    public SuiteService suiteService;
    public NoticeListener listener;
    public LiveClassContract.View view;
    /**
     * Set by enabled audio and cleared by enabled video; while it is true, handleAppId hides
     * loading instead of changing orientation.
     */
    public boolean hasConnected = false;

    public LiveClassPresenter(SuiteService suiteService) {
        // 逻辑处理对象准备
        this.suiteService = suiteService;
        // 添加监听
        listener = new NoticeCallback() {
            @Override
            public void onScreenAction(boolean isTeacher, int uid, String sdktkUrl, long height) {
                // Only a teacher screen action re-reads the service's current app ID; other screen
                // actions are ignored.
                if (isTeacher) {
                    handleAppId(suiteService.getAppId());
                }
            }

            @Override
            public void onClassBegin(int classMode) {
                // 隐藏加载
                if(view!=null)
                    view.hideLoading();
            }
        };
        this.suiteService.addListener(listener);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregistering before the reference is dropped stops the service from calling back into a
        // destroyed presenter.
        suiteService.removeListener(listener);
        // 停止并清空导致泄漏的对象
        listener = null;
    }

    @Override
    public void attachView(LiveClassContract.View v) {
        view = v;
    }

    @Override
    public void detachView() {
        view = null;
    }


    /**
     * Enabled audio may arrive while no view is attached.
     */
    public void onEventMainThread(AudioState cmd) {
        if (cmd.enabled) {
            // 隐藏加载
            if(view!=null)
                view.hideLoading();
            hasConnected = true;
            // Only under APP_SUB_TEACHER is a Teacher role broadcast; the flag above is set
            // whether or not a view is attached.
            if (suiteService.getAppId() == AppConstant.APP_SUB_TEACHER) {
                // 推送当前角色
                EventBus.getDefault().post(new RoleEvent(Role.Teacher));
            }
        }
    }
    public void onEventMainThread(VideoState cmd) {
        // Video is ignored while no view is attached, so the flag reset below is skipped too.
        if (cmd.enabled && view != null) {
            // 重置连接标记
            hasConnected = false;
            // 按应用ID切换横竖屏
            final int appId = suiteService.getAppId();
            if (appId == AppConstant.APP_SUB_TEACHER || appId == AppConstant.APP_SUB_ALL) {
                // APP_SUB_ALL gives landscape and APP_SUB_TEACHER gives portrait; other app IDs
                // leave orientation alone.
                view.setLandscape(appId == AppConstant.APP_SUB_ALL);
            }
        }

    }


    /**
     * 应用切换事件
     */
    public void onEventMainThread(CodeEvent event) {
        // The event's code is handled exactly like an app ID read from the service on a teacher
        // screen action.
        handleAppId(event.getCode());
    }


    /**
     * 应用切换方向事件跟随与隐藏加载
     *
     * @param appId 应用ID
     */
    private void handleAppId(int appId) {
        if (view == null)
            return;
        // Example: APP_SUB_ALL with hasConnected false sets landscape; the same ID after enabled
        // audio only hides loading; any other ID hides loading.
        if (appId == AppConstant.APP_SUB_TEACHER || appId == AppConstant.APP_SUB_ALL) {
            if (hasConnected) {
                // 隐藏加载
                view.hideLoading();
            } else {
                // 切换课程应用事件跟随
                view.setLandscape(appId == AppConstant.APP_SUB_ALL);
            }
        } else {
            // 隐藏加载
            view.hideLoading();
        }

    }
}
