/*
 * Event carrying a list of notice items, stored by reference as passed and returned unchanged by
 * its getter.
 */
package app.notice.event2;

import f.j.c.m.b.BaseEvent;
import app.live.notice.NoticeItem;

import java.util.List;

public class NoticeRefreshEvent extends BaseEvent {
    public List<NoticeItem> notices;

    public NoticeRefreshEvent(List<NoticeItem> notices) {
        this.notices = notices;
    }

    public List<NoticeItem> getNotices() {
        return notices;
    }
}
