package lib.live.edu.module.main.event;

/**
 * Asks the room to open an app link through the plugin.
 */
public class OpenAppEvent {

    public final String url;

    public OpenAppEvent(String url) {
        this.url = url;
    }
}
