/*
 * Mutable holder that pairs a name and a string value with a long timestamp.
 */
package app.timed;

public class TimedEntry {
    public String value;
    public String name;
    public long timestamp;

    public TimedEntry() {
        // Defaults to an empty name and value and a timestamp of 0.
        this("", "", 0);
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public TimedEntry(String type, String value, long timeStamp) {
        // The first argument, called type, is stored as the name.
        name = type;
        this.value = value;
        this.timestamp = timeStamp;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
