package app.player.event;

import android.os.Bundle;

/**
 * Receives the player's state events (e.g. -99016 play complete) with their extras.
 */
public interface PlayerEventHandler {

    void onPlayerEvent(int eventCode, Bundle extra);
}
