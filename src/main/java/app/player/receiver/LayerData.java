/*
 * Holds one layer's key/value data and passes each putData write to the listeners whose filterKeys
 * name that key; the boolean getter falls back to a default when the value is absent or not a
 * Boolean.
 */
package app.player.receiver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Key/value data shared by the covers of one layer (e.g. "data_source", "isLandscape",
 * "complete_show"). Each change goes to the listeners whose filterKeys list the key.
 */
public class LayerData {

    private final Map<String, Object> values = new HashMap<>();

    private final List<ReceiverGroup.GroupListener> listeners = new CopyOnWriteArrayList<>();

    public void putData(String key, Object value) {
        // The value is stored before any listener runs, so a listener that calls get(key) already
        // sees the new value.
        values.put(key, value);
        for (ReceiverGroup.GroupListener listener : listeners) {
            String[] keys = listener.filterKeys();
            // A listener that returns null keys hears no key at all.
            if (keys == null) {
                continue;
            }
            for (String k : keys) {
                if (k.equals(key)) {
                    listener.onValueUpdate(key, value);
                    // Stops at the first match, so a key listed twice still gives the listener one
                    // call.
                    break;
                }
            }
        }
    }

    public void putBoolean(String key, boolean value) {
        putData(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public void addDataListener(ReceiverGroup.GroupListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDataListener(ReceiverGroup.GroupListener listener) {
        listeners.remove(listener);
    }
}
