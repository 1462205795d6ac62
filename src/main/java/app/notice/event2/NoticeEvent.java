/*
 * Event carrying one notice item, set once at construction and exposed by field and getter.
 */
package app.notice.event2;

import f.j.c.m.b.BaseEvent;
import app.live.notice.NoticeItem;

public class NoticeEvent extends BaseEvent {
    public NoticeItem notice;

    public NoticeEvent(NoticeItem notice) {
        this.notice = notice;
    }

    public NoticeItem getNotice() {
        return notice;
    }
}
