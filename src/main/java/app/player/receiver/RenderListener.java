package app.player.receiver;

import android.os.Bundle;

/**
 * Receives the events covers send out with notifyReceiverEvent (e.g. -100 back, -104 fullscreen,
 * -112 continue playing) and their requests to the player.
 */
public interface RenderListener {

    void handleInfo(int eventCode, Bundle bundle);
}
