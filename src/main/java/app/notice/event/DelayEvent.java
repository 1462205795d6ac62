/*
 * Event object carrying one long timestamp, set by its constructor and read via getTimestamp.
 */
package app.notice.event;

import f.j.c.m.b.BaseEvent;

public class DelayEvent extends BaseEvent {

    public long timestamp;

    public DelayEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
