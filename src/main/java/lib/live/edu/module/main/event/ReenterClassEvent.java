package lib.live.edu.module.main.event;

import lib.live.edu.AppInfo;

/**
 * Asks the room to quit and enter the class again with the given launcher, token and mode.
 */
public class ReenterClassEvent {

    private final AppInfo launcher;
    private final String token;
    private final int mode;

    public ReenterClassEvent(AppInfo launcher, String token, int mode) {
        this.launcher = launcher;
        this.token = token;
        this.mode = mode;
    }

    public AppInfo getLauncher() {
        return launcher;
    }

    public String getToken() {
        return token;
    }

    public int getMode() {
        return mode;
    }
}
