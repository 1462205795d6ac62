package app.player.receiver;

/**
 * What covers may read from the player they are layered over. Times are in ms and the net speed
 * in bytes per second.
 */
public interface PlayerInfo {

    int getState();

    boolean isInPlaybackState();

    boolean isBuffering();

    int getCurrentPosition();

    int getDuration();

    boolean isNetSpeedAvailable();

    long getNetSpeed();
}
