/*
 * Generic callback that delivers a value together with a long time.
 */
package app.video.callback;

public interface TimedValueCallback<T> {
    public void onValue(T value, long time);
}
