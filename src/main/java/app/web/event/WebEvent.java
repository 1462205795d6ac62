package app.web.event;

/**
 * Asks the room to open a web link, such as a notice link.
 */
public class WebEvent {

    public final String url;

    public WebEvent(String url) {
        this.url = url;
    }
}
