/*
 * Stand-in for the live classroom SDK's whiteboard service (com.zaltenex.whiteboard); no registry serves the SDK.
 * It keeps the listeners the room registers. The stand-in class server has no whiteboard, so login reports that
 * the board app failed to open (code -1) and the room shows its login error.
 */
package com.zaltenex.whiteboard;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.live.whiteboard.WhiteboardListener;

public class WhiteboardService {

    private final List<WhiteboardListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(WhiteboardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(WhiteboardListener listener) {
        listeners.remove(listener);
    }

    public void login() {
        for (WhiteboardListener l : listeners) l.onAppOnFail(-1);
    }
}
