package app.client.base.common;

/**
 * Presenter side of an account contract, started and stopped with its screen.
 */
public interface PresenterLifecycle {

    void start();

    void stop();
}
