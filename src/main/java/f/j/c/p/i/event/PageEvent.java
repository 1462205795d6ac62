/*
 * An event that wraps one PageData, stored as given and returned by getPage.
 */
package f.j.c.p.i.event;

import f.j.c.m.b.BaseEvent;
import f.j.c.o.d.c.PageData;

public class PageEvent extends BaseEvent {

    public PageData page;

    public PageEvent(PageData page) {
        this.page = page;
    }

    public PageData getPage() {
        return page;
    }
}
