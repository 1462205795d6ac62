/*
 * Turns suite service notices into reconnect feedback on the view. Class begin shows the lesson's
 * class-begin message, while screen status, and screen sharing once a teacher UID is known, call
 * showReconnecting on the view. Attaching a view while the lesson is not in class shows the
 * not-in-class message at once. Unlike the other presenters, it implements the contract directly
 * instead of extending AbstractPresenter.
 */
package f.j.c.l.reconnect;

import com.zaltenex.liveclass.SuiteService;

import app.live.classroom.service.lesson.LessonInfo;
import app.live.notice.NoticeCallback;
import app.live.notice.NoticeListener;

/**
 * 重连逻辑处理
 */
public class ReconnectPresenter implements ReconnectContract.Presenter {
    public SuiteService suiteService;
    public NoticeListener listener;
    public LessonInfo liveState;
    public ReconnectContract.View view;

    /**
     * Registers the listener at construction; destroy() must be called to remove it from
     * suiteService again.
     */
    public ReconnectPresenter(LessonInfo state, SuiteService suiteService) {
        // 逻辑处理对象准备
        this.liveState = state;
        this.suiteService = suiteService;
        // 添加回调监听
        listener = new NoticeCallback() {
            // A teacher UID of 0 counts as no teacher yet, so sharing before one is known does
            // nothing.
            @Override
            public void onScreenAction(boolean sharing, int i, String s, long l) {
                // 成功且已有讲师时结束重连显示
                if (sharing && suiteService.getTeacherUid() != 0) {
                    handleTimeout();
                }
            }

            @Override
            public void onClassBegin(int classMode) {
                reportSuccess();
            }

            @Override
            public void onScreenStatus(long i, long i1) {
                handleTimeout();
            }
        };
        this.suiteService.addListener(listener);

    }

    @Override
    public void destroy() {
        suiteService.removeListener(listener);
        // 停止并清空导致泄漏的对象
        listener = null;
    }

    @Override
    public void attachView(ReconnectContract.View v) {
        view = v;
        // The check runs only at attach time; leaving class later shows no message from here.
        if (!liveState.isInClass()) {   // 未在上课状态
            reportFailure();
        }

    }

    @Override
    public void detachView() {
        view = null;
    }

    private void handleTimeout() {
        dismissReconnecting();
    }

    private void reportFailure() {
        showMessage(liveState.getNotInClassMessage());
    }

    private void reportSuccess() {
        showMessage(liveState.getClassBeginMessage());
    }

    /**
     * Messages that arrive with no view attached are dropped, not queued.
     */
    private void showMessage(String msg) {
        if (view != null) {
            view.showMessage(msg);
        }
    }

    private void dismissReconnecting() {
        if (view != null) {
            view.showReconnecting();
        }
    }
}
