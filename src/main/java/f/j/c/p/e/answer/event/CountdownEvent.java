/*
 * Carries the remaining time, which the presenter forwards to its view's showTime.
 */
package f.j.c.p.e.answer.event;

import f.j.c.m.b.BaseEvent;

public class CountdownEvent extends BaseEvent {
    public long timeLeft;

    public CountdownEvent(long timeLeft) {
        this.timeLeft = timeLeft;
    }

    public long getTimeLeft() {
        return timeLeft;
    }
}
