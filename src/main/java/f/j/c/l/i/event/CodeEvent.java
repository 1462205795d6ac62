/*
 * Event carrying one int code, which the presenters here read as the current app ID.
 */
package f.j.c.l.i.event;

import f.j.c.m.b.BaseEvent;

public class CodeEvent extends BaseEvent {
    /**
     * code (应用ID)
     */
    public int code;

    public CodeEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
