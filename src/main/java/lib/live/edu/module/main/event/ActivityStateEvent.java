/*
 * A lifecycle state of the room activity, carried as an event; the state never changes once
 * posted.
 */
package lib.live.edu.module.main.event;

import lib.live.common.state.ActivityState;

/**
 * The room activity's lifecycle state.
 */
public class ActivityStateEvent {

    public final ActivityState state;

    public ActivityStateEvent(ActivityState state) {
        this.state = state;
    }
}
