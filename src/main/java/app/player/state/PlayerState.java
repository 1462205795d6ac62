/*
 * Integer player state codes, from error (-2) to completed (5), compared with getState() results.
 */
package app.player.state;

public interface PlayerState {

    int STATE_ERROR = -2;

    int STATE_IDLE = -1;

    int STATE_PREPARING = 1;

    int STATE_PREPARED = 2;

    int STATE_PLAYING = 3;

    int STATE_PAUSED = 4;

    int STATE_COMPLETED = 5;

}
