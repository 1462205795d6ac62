/*
 * Stand-in for the live classroom SDK's signalling listener (the SuiteService notice listener); no registry
 * serves the SDK. SuiteService calls these when the class server reports the class state.
 */
package app.live.notice;

import java.util.List;

public interface NoticeListener {

    void onClassBegin(int classMode);

    void onScreenAction(boolean sharing, int uid, String url, long height);

    void onScreenStatus(long status, long uid);

    void onVideoSizeChanged(boolean speaker, long uid, int width, int height);

    void onNotice(boolean show, int type, String content, long time);

    /** Coupons the teacher handed out: to all students or not, and their ids. */
    void onNotice(boolean isAllStudent, List<Integer> couponIds);

    void onNotices(List<NoticeItem> notices, boolean original);

    void onDone(boolean status, int offset, String msg, long clientId);

    void onTopMessage(String content);
}
