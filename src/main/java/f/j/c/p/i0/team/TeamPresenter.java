/*
 * Queues team notices from the interactive service and shows them one at a time. Each notice stays
 * up for 6 seconds, and the next one in the queue appears 1 second after it hides. The service
 * listener parses each message with Gson, keeps at most the last 20 notices of a batch and passes
 * them to enqueueAndShow, while two delayed handler messages drive the hide/show cycle. In test
 * mode the listener and the handler empty the queue instead of showing anything. destroy nulls the
 * handler and the queue, so no method that touches them may run after it.
 */
package f.j.c.p.i0.team;

import android.os.Handler;

import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.interactive.TeamButton;
import com.zaltenex.interactive.TeamInfo;
import com.zaltenex.interactive.TeamNotices;

import lib.live.edu.AppUtils;
import app.viewstate.event.OrientationRequestEvent;
import app.live.base.mvp.AbstractPresenter;
import f.j.d.i.SafeHandler;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TeamPresenter extends AbstractPresenter implements TeamContract.TeamPresenterApi {

    public List<TeamInfo> teamQueue = new ArrayList<>();// 分组队列

    public InteractiveService service;

    public InteractiveListener listener;

    public Handler handler = new TeamHandler().bind(this);

    public static class TeamHandler extends SafeHandler<TeamPresenter> {

        public static final int MSG_HIDE_CURRENT = 100;    // 隐藏当前组
        public static final int MSG_SHOW_NEXT = 200;       // 显示下一组

        @Override
        public void handle(TeamPresenter ref, int what) {
            // 测试模式下不显示分组
            if (AppUtils.isTestMode) {
                ref.clearQueue();
                return;
            }
            if (what == MSG_HIDE_CURRENT) {
                ref.hideCurrentTeam();
            } else if (what == MSG_SHOW_NEXT) {
                ref.showNextTeam();
            }
        }
    }

    public TeamContract.TeamViewApi view;

    public TeamPresenter(InteractiveService service) {
        this.service = service;
        this.listener = new InteractiveCallback() {
            @Override
            public void onMessage(String message) {
                if (AppUtils.isTestMode) {
                    clearQueue();
                    return;
                }
                TeamNotices notices = new Gson().fromJson(message, TeamNotices.class);
                // Handling stops here when parsing gives null or the notices list is missing.
                if (notices == null || notices.getNotices() == null) return;
                int size = notices.getNotices().size();
                if (size > 0) {
                    // 最大缓存 20 组
                    if (size > 20) {
                        // Only the last 20 of a batch are kept, so 25 notices leave indices 5 to
                        // 24. The cap applies per message, so the queue can still grow past 20
                        // across several batches.
                        notices.setNotices(notices.getNotices().subList(size - 20, size));
                    }
                    enqueueAndShow(notices.getNotices(), false);
                }
            }
        };
        service.addListener(listener);
    }

    private void clearQueue() {
        if (handler != null) {
            handler.removeMessages(TeamHandler.MSG_HIDE_CURRENT);
            handler.removeMessages(TeamHandler.MSG_SHOW_NEXT);
        }
        if (teamQueue != null) {
            teamQueue.clear();
        }
    }

    public void hideTeams() {
        if (view != null) {
            view.dismissDialog();
        }
        clearQueue();
    }

    public synchronized void showNextTeam() {
        // true tells enqueueAndShow to skip adding, so only notices already in the queue are
        // considered.
        enqueueAndShow(null, true);
    }

    public synchronized void hideCurrentTeam() {
        if (view != null) {
            view.dismissDialog();
            // The next show is scheduled only if a notice is waiting; an empty queue ends the
            // cycle until a new batch arrives.
            if (teamQueue.size() > 0) {
                // Clearing any pending show first keeps at most one next-show message in flight.
                handler.removeMessages(TeamHandler.MSG_SHOW_NEXT);
                handler.sendEmptyMessageDelayed(TeamHandler.MSG_SHOW_NEXT, 1000);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        service.removeListener(listener);
        listener = null;
        clearQueue();
        // clearQueue runs first, so pending messages are removed before the handler is dropped.
        handler = null;
        teamQueue = null;
    }

    /**
     * 订阅横竖屏切换事件
     */
    public void onEvent(OrientationRequestEvent orientationRequestEvent) {
        // Passes the new orientation to the view so the popup can be moved.
        if (view != null) {
            view.setScreenOrientation(orientationRequestEvent.getOrientation());
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(TeamContract.TeamViewApi view) {
        this.view = view;
    }

    // debug
    public void showTestTeam(int style) {
        List<TeamInfo> teamInfoList = new ArrayList<>();
        TeamInfo teamInfo = new TeamInfo();
        teamInfo.setTitle("测试**");
        teamInfo.setSubtitle("测试功能");
        teamInfo.setStyle(style);
        if (style != 2) {
            teamInfo.setDesc("这是一个描述信息");
            List<TeamButton> teamButton = new ArrayList<>();
            TeamButton button = new TeamButton();
            button.setTitle("去报名");
            teamButton.add(button);
            teamInfo.setButtons(teamButton);
        } else {
            teamInfo.setIcon("kaozheng");
        }
        teamInfoList.add(teamInfo);
        enqueueAndShow(teamInfoList, false);
    }

    /**
     * For example, a batch of 3 arriving with nothing showing: the first is shown and 2 stay
     * queued. It hides after 6 s, the second shows 1 s later, and so on.
     */
    public synchronized void enqueueAndShow(List<TeamInfo> teamInfos, boolean checkDelay) {
        // Without an attached view the incoming list is dropped, not queued.
        if (view != null) {
            if (!checkDelay) {
                // With checkDelay false the list is appended and must not be null; with true the
                // queue is used as it stands.
                teamQueue.addAll(teamInfos);
            }
            // If a notice is already up, new items wait for its hide timer to pull them from the
            // queue.
            if (!view.isDialogShowing()) {
                view.showTeamInfo(teamQueue.remove(0));
                // Resetting the hide timer leaves exactly one pending hide for the notice just
                // shown.
                handler.removeMessages(TeamHandler.MSG_HIDE_CURRENT);
                handler.sendEmptyMessageDelayed(TeamHandler.MSG_HIDE_CURRENT, 6000);
            }
        }
    }

}
