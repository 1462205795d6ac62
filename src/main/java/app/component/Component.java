/*
 * Contract for components that can be released and report a long timeout.
 */
package app.component;

public interface Component {
    void release();

    long getTimeout();
}
