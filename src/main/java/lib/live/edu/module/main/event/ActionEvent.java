package lib.live.edu.module.main.event;

/**
 * An app link or shop link a room view was tapped on, with the kind of seat it came from.
 */
public class ActionEvent {

    public final String url;

    public final int seatType;

    public ActionEvent(String url, int seatType) {
        this.url = url;
        this.seatType = seatType;
    }
}
