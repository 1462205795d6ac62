/* Stand-in for the live classroom SDK's activity states (lib.live.common.state), which the room posts on the EventBus. */
package lib.live.common.state;

public enum ActivityState {
    RESUME, PAUSE, STOP
}
