package app.live.room.module.rank.event;

/**
 * Whether the answer card may be submitted now.
 */
public class SubmitEnabledEvent {

    public final boolean enabled;

    public SubmitEnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
