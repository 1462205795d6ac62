/*
 * Holds a UiEvent key and a map of named values that is created on the first putData call; it
 * mirrors EventBuilder's data handling but has no post method, and getData returns null when no
 * value was ever put.
 */
package app.event.bus;

import java.util.HashMap;
import java.util.Map;

public class EventMessage {

    public UiEvent key;
    public Map<String, Object> data;

    public EventMessage(UiEvent uiEvent) {
        this.key = uiEvent;
    }

    public EventMessage putData(String key, Object value) {
        if (data == null) {
            data = new HashMap<>();
        }
        if (key != null) {
            data.put(key, value);
        }
        return this;
    }

    public Object getData(String key) {
        if (data == null) {
            return null;
        }
        return data.get(key);
    }

    public static EventMessage create(UiEvent uiEvent) {
        return new EventMessage(uiEvent);
    }
}
