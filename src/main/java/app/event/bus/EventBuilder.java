/*
 * Builds a download event from a DownloadEvent key and a lazily created value map, then posts
 * itself to the default EventBus; callers chain create, putData and post, and receivers read
 * values back with getData.
 */
package app.event.bus;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder {

    public static String DATA_KEY = "data-key";

    public DownloadEvent key;
    public Map<String, Object> data;

    public EventBuilder(DownloadEvent downloadEvent) {
        this.key = downloadEvent;
    }

    public EventBuilder putData(String key, Object value) {
        if (data == null) {
            data = new HashMap<>();
        }
        // A null key is skipped silently, but the map has already been created above, so data is
        // non-null after any putData call.
        if (key != null) {
            data.put(key, value);
        }
        return this;
    }

    public void post() {
        EventBusProvider.getDefault().post(this);
    }

    /**
     * Sticky posting makes EventBus keep this event, so subscribers that register later still
     * receive it.
     */
    public void postSticky() {
        EventBusProvider.getDefault().postSticky(this);
    }

    public static EventBuilder create(DownloadEvent downloadBusinessEvent) {
        return new EventBuilder(downloadBusinessEvent);
    }

    public Object getData(String key) {
        if (data == null) {
            return null;
        }
        return data.get(key);
    }
}
