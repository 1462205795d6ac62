package app.rank.event;

/**
 * Posted when the class rank opens or closes.
 */
public class RankOpenedEvent {

    public final boolean opened;

    public RankOpenedEvent(boolean opened) {
        this.opened = opened;
    }
}
