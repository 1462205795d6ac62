package app.common;

/**
 * A message posted on the event bus: a key naming what happened, its data and an optional extra.
 */
public class AppMessage {

    private final String key;
    private final Object data;
    private Object extra;

    public AppMessage(String key, Object data) {
        this.key = key;
        this.data = data;
    }

    public static AppMessage create(String key, Object data) {
        return new AppMessage(key, data);
    }

    public AppMessage setExtra(Object extra) {
        this.extra = extra;
        return this;
    }

    public String getKey() {
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }

    @SuppressWarnings("unchecked")
    public <T> T getExtra() {
        return (T) extra;
    }
}
