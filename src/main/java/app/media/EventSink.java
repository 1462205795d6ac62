/*
 * Contract for a sink that is flushed and reports a name.
 */
package app.media;

public interface EventSink {
    void flush();
    String getSinkName();
}
