/*
 * Stand-in for the live classroom SDK's interactive service (com.zaltenex.interactive); no registry serves the SDK.
 * It keeps the listeners the room registers and tells them the goods the class server puts on sale. The stand-in
 * class server runs no other interactions (sign-ins, teams), and what the room sends of them is only logged.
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

    public void signIn(long id) {
        Log.i("InteractiveService", "signIn " + id);
    }

    public void querySignSortActivity() {
        Log.i("InteractiveService", "querySignSortActivity");
    }

    /** The goods the teacher puts on sale in the class. */
    public void onServerProducts(long[] ids) {
        for (InteractiveListener l : listeners) l.onProductsUpdate(ids, ids.length > 0, false);
    }

    public void reportGoShopping() {
        Log.i("InteractiveService", "reportGoShopping");
    }
}
