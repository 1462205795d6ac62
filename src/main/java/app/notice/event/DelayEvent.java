package app.notice.event;

import app.live.classroom.framework.event.BaseEvent;

/**
 * Carries one long timestamp, stored exactly as passed in.
 */
public class DelayEvent extends BaseEvent {

    public long timestamp;

    public DelayEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
