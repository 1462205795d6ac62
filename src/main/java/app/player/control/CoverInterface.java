package app.player.control;

/**
 * Covers that follow playback progress; called on each timer tick (about once a second) while
 * the player is prepared, playing or paused. Times are in ms, bufferPercent is 0..100.
 */
public interface CoverInterface {

    void onPlayProgress(int currentPosition, int duration, int bufferPercent);
}
