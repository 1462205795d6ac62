/* Stand-in for the live classroom SDK's event whether the class allows interaction. */
package com.live.room.base.event;

public class InteractStateEvent {

    public final boolean allowed;

    public InteractStateEvent(boolean allowed) {
        this.allowed = allowed;
    }
}
