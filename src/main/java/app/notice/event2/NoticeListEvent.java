/*
 * Event carrying a list of notice items; NoticePresenter forwards its list to the attached view's
 * showNotices.
 */
package app.notice.event2;

import f.j.c.m.b.BaseEvent;
import app.live.notice.NoticeItem;

import java.util.List;

public class NoticeListEvent extends BaseEvent {
    public List<NoticeItem> notices;

    public NoticeListEvent(List<NoticeItem> notices) {
        this.notices = notices;
    }

    public List<NoticeItem> getNotices() {
        return notices;
    }
}
