package app.live.classroom.module.panel.event;

/**
 * Posted to open (true) or close (false) the room's panel.
 */
public class PanelEvent {

    public final boolean open;

    public PanelEvent(boolean open) {
        this.open = open;
    }
}
