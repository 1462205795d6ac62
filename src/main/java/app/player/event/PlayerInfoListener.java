package app.player.event;

import android.os.Bundle;

/**
 * Receives the player's info and error codes with their extras.
 */
public interface PlayerInfoListener {

    void onPlayerInfo(int code, Bundle extra);
}
