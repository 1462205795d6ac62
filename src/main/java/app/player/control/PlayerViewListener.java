package app.player.control;

import android.os.Bundle;

/**
 * Carries out the covers' requests on the player. The video view passes every cover event here
 * with its code under KEY_EVENT_CODE; subclasses may override and call super.
 */
public class PlayerViewListener {

    public static final String KEY_EVENT_CODE = "event_code";

    public static final int REQUEST_PAUSE = -66001;
    public static final int REQUEST_RESUME = -66003;
    public static final int REQUEST_SEEK = -66005;
    public static final int REQUEST_STOP = -66007;
    public static final int REQUEST_REPLAY = -66013;

    public void onReceiverEvent(PlayerControl control, Bundle extra) {
        if (extra == null) {
            return;
        }
        switch (extra.getInt(KEY_EVENT_CODE)) {
            case REQUEST_PAUSE:
                control.pause();
                break;
            case REQUEST_RESUME:
                // A player that was stopped or never prepared opens its item again.
                if (control.isInPlaybackState()) {
                    control.resume();
                } else {
                    control.play();
                }
                break;
            case REQUEST_SEEK:
                control.seekTo(extra.getInt("int_data"));
                break;
            case REQUEST_STOP:
                control.stop();
                break;
            case REQUEST_REPLAY:
                control.play();
                break;
        }
    }
}
