/*
 * Stand-in for the live classroom SDK's signalling service (com.zaltenex.liveclass.SuiteService); no registry
 * serves the SDK. LiveManager feeds it the class server's events (class begins, the teacher's video size, top
 * messages, the class's notices, coupons) and it tells the listeners the room registered; addTlight reports a state of the student to the server.
 */
package com.zaltenex.liveclass;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.live.notice.NoticeItem;
import app.live.notice.NoticeListener;
import lib.live.edu.LiveManager;

public class SuiteService {

    private final List<NoticeListener> listeners = new CopyOnWriteArrayList<>();
    private long teacherUid;
    private int appId;

    public void addListener(NoticeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NoticeListener listener) {
        listeners.remove(listener);
    }

    public int getAppId() {
        return appId;
    }

    public long getTeacherUid() {
        return teacherUid;
    }

    /** Reports a light (11: the microphone) of the student as on or off. */
    public void addTlight(int type, boolean on) {
        LiveManager.INSTANCE.send("liveroom/tlight", "type=" + type + "&on=" + on);
    }

    /** Reports to the class server the teacher's coupons the student took. */
    public void reportCouponReceived(List<Integer> coupons, long uid, String name) {
        LiveManager.INSTANCE.send("liveroom/coupon", "ids=" + android.text.TextUtils.join(",", coupons));
    }

    /** Called by LiveManager with the class server's state and events. */
    public void onServerState(long teacherUid, int appId) {
        this.teacherUid = teacherUid;
        this.appId = appId;
    }

    public void onServerClassBegin(int classMode) {
        for (NoticeListener l : listeners) l.onClassBegin(classMode);
    }

    /** The class's notices (all of them, as the server keeps them); first tells that the notice store is ready. */
    public void onServerNotices(org.json.JSONArray notices) {
        List<NoticeItem> items = new ArrayList<>();
        for (int i = 0; i < notices.length(); i++) {
            org.json.JSONObject n = notices.optJSONObject(i);
            NoticeItem item = new NoticeItem();
            item.id = n.optLong("id");
            item.content = n.optString("content");
            item.link = n.optString("link", null);
            item.time = n.optLong("time");
            item.popup = n.optBoolean("popup");
            item.active = n.optBoolean("active");
            items.add(item);
        }
        for (NoticeListener l : listeners) l.onNotices(items, false);
    }

    public void onServerDone(long uid) {
        for (NoticeListener l : listeners) l.onDone(true, 0, "", uid);
    }

    /** The teacher's notice to the room (the assistant's invite). */
    public void onServerNotice(long time) {
        for (NoticeListener l : listeners) l.onNotice(true, 0, "", time);
    }

    /** Coupons the teacher hands out, to all students or not. */
    public void onServerCoupons(boolean all, List<Integer> couponIds) {
        for (NoticeListener l : listeners) l.onNotice(all, couponIds);
    }

    public void onServerVideoSize(long uid, int width, int height) {
        for (NoticeListener l : listeners) l.onVideoSizeChanged(true, uid, width, height);
    }
}
