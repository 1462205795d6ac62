/* Stand-in for the live classroom SDK's side panel event: whether the side video is enabled. */
package live.sdk.app.panel.side.event;

public class SideShowEvent {

    private final boolean enabled;

    public SideShowEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
