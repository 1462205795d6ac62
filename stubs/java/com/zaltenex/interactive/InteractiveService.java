/*
 * Stand-in for the live classroom SDK's interactive service (com.zaltenex.interactive); no registry serves the SDK.
 * It keeps the listeners the room registers and hands them the class server's messages (team notices). The
 * stand-in class server runs no other interactions (sign-ins, goods), and what the room sends of them is only logged.
 */
package com.zaltenex.interactive;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InteractiveService {

    private final List<InteractiveListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(InteractiveListener listener) {
        listeners.add(listener);
    }

    public void removeListener(InteractiveListener listener) {
        listeners.remove(listener);
    }

    /** Called by LiveManager with a message of the class server. */
    public void onServerMessage(String message) {
        for (InteractiveListener l : listeners) l.onMessage(message);
    }

    public void signIn(long id) {
        Log.i("InteractiveService", "signIn " + id);
    }

    public void querySignSortActivity() {
        Log.i("InteractiveService", "querySignSortActivity");
    }

    public void reportGoShopping() {
        Log.i("InteractiveService", "reportGoShopping");
    }
}
