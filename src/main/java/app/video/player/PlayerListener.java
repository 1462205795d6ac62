/*
 * Callbacks VideoPlayer fires on its completion and back info events.
 */
package app.video.player;

public interface PlayerListener {
    void onPlayerComplete();
    void onPlayerBack();
}
