/*
 * Stand-in for the live classroom SDK's NoticeCallback: a NoticeListener whose methods do nothing, for callers
 * that override only some of them.
 */
package app.live.notice;

import java.util.List;

public class NoticeCallback implements NoticeListener {

    @Override
    public void onClassBegin(int classMode) {
    }

    @Override
    public void onScreenAction(boolean sharing, int uid, String url, long height) {
    }

    @Override
    public void onScreenStatus(long status, long uid) {
    }

    @Override
    public void onVideoSizeChanged(boolean speaker, long uid, int width, int height) {
    }

    @Override
    public void onNotice(boolean show, int type, String content, long time) {
    }

    @Override
    public void onNotice(boolean isAllStudent, List<Integer> couponIds) {
    }

    @Override
    public void onNotices(List<NoticeItem> notices, boolean original) {
    }

    @Override
    public void onDone(boolean status, int offset, String msg, long clientId) {
    }

    @Override
    public void onTopMessage(String content) {
    }
}
