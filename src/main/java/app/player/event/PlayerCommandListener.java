package app.player.event;

import android.os.Bundle;

/**
 * Receives the commands a player dispatches (AbstractPlayer.dispatchCommand) with their arguments.
 */
public interface PlayerCommandListener {

    void onCommand(int command, Bundle bundle);
}
