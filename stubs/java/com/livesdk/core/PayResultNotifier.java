/* Stand-in for the live SDK plugin API's PayResultNotifier: the host tells the room how a payment ended. */
package com.livesdk.core;

import android.app.Activity;

public class PayResultNotifier {

    public enum Result {
        Success, Cancel, Waiting, Fail
    }

    /** What the room was told last. */
    public static volatile Result last;

    public static void notifyResult(Activity activity, Result result) {
        last = result;
    }
}
