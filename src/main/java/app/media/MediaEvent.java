/*
 * Builds a metrics event from a name and string parameters, then posts it through the
 * MetricsService singleton. Chained add calls fill one params map, and each post sends that map
 * with a fixed code: stop 0, start 1, pause 2, complete 3.
 */
package app.media;

import com.zaltenex.metrics.MetricsService;

import java.util.HashMap;
import java.util.Map;

public class MediaEvent {

    public String eventName = "Media";
    /**
     * Keyed by parameter name, so adding a name twice keeps only the last value; nothing here
     * clears the map after a post.
     */
    public Map<String, String> params = new HashMap<>();

    public static MediaEvent create() {
        return new MediaEvent();
    }

    public MediaEvent setEventName(String eventName) {
        this.eventName = eventName;

        return this;
    }

    public void postStartEvent() {
        MetricsService.getInstance().postEvent(eventName, 1, params);
    }

    public void postStopEvent() {
        MetricsService.getInstance().postEvent(eventName, 0, params);
    }

    public void postPauseEvent() {
        MetricsService.getInstance().postEvent(eventName, 2, params);
    }

    public MediaEvent addParam(String name, String value) {
        params.put(name, value);
        return this;
    }

    public MediaEvent addIntParam(String name, int value) {
        // Each typed adder turns its value into text by concatenation, e.g. 42 becomes "42", 1.5f
        // becomes "1.5" and true becomes "true".
        params.put(name, value + "");
        return this;
    }

    public MediaEvent addLongParam(String name, long value) {
        params.put(name, value + "");
        return this;
    }

    public MediaEvent addFloatParam(String name, float value) {
        params.put(name, value + "");
        return this;
    }

    public MediaEvent addBoolParam(String name, boolean value) {
        params.put(name, value + "");
        return this;
    }

    public void postEventWithLabels(Map<String, String> labels) {
        // Sends the same code as the start post, plus the caller's labels map.
        MetricsService.getInstance().postEventLable(eventName, 1, params, labels);
    }

    public void postCompleteEvent() {
        MetricsService.getInstance().postEvent(eventName, 3, params);
    }
}
