/*
 * Stand-in for the live classroom SDK's interactive service (com.zaltenex.interactive); no registry serves the SDK.
 * It keeps the listeners the room registers, hands them the class server's messages (team notices), tells them the
 * sign-ins the class server opens (LiveManager hands them over) and the goods it puts on sale; signing in and the
 * sign-in rank go to the class server. What the room sends of other interactions is only logged. Its counts are what
 * the teacher has put out: A the goods on sale, B the coupons handed out (to all students or not); the first info is
 * what was out when the room entered.
 */
package com.zaltenex.interactive;

import android.util.Log;

import java.util.List;

import lib.live.edu.LiveManager;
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
        LiveManager.INSTANCE.request("liveroom/signin", "&id=" + id, "", data -> {
            for (InteractiveListener l : listeners) l.onSignInResult(id, data != null);
        });
    }

    /** The rank of the last sign-in, as JSON ("null" when the server has none). */
    public void querySignSortActivity() {
        LiveManager.INSTANCE.request("liveroom/signSort", "", null, data -> {
            for (InteractiveListener l : listeners) l.onSignSort(String.valueOf(data));
        });
    }

    /** A sign-in the class server opened. */
    public void onServerSignIn(SignInActivity activity) {
        for (InteractiveListener l : listeners) l.onSignInActivity(activity);
    }

    /** The goods the teacher puts on sale in the class. */
    public void onServerProducts(long[] ids) {
        for (InteractiveListener l : listeners) l.onProductsUpdate(ids, ids.length > 0, false);
        for (InteractiveListener l : listeners) l.onCountA(ids, true, false);
    }

    /** The coupons the teacher hands out, to all students or not. */
    public void onServerCoupons(long[] ids, boolean all) {
        for (InteractiveListener l : listeners) l.onCountB(ids, all, false);
    }

    /** What was out when the room entered: the goods on sale and the coupons handed out. */
    public void onServerOnSale(long[] goods, long[] coupons, boolean allCoupons) {
        for (InteractiveListener l : listeners) {
            if (goods.length > 0) l.onCountA(goods, true, true);
            if (coupons.length > 0) l.onCountB(coupons, allCoupons, true);
        }
    }

    public void reportGoShopping() {
        Log.i("InteractiveService", "reportGoShopping");
    }
}
