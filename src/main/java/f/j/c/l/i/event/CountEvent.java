/*
 * Event holding an int count, fixed by the constructor, and an enabled flag that the constructor
 * leaves false.
 */
package f.j.c.l.i.event;

import f.j.c.m.b.BaseEvent;

public class CountEvent extends BaseEvent {
    public int count;
    /**
     * default false
     */
    public boolean enabled = false;

    public CountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
