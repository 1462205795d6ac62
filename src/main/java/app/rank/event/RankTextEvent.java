package app.rank.event;

/**
 * The text of the class rank.
 */
public class RankTextEvent {

    public final String text;

    public RankTextEvent(String text) {
        this.text = text;
    }
}
