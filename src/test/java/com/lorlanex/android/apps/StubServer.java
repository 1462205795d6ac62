package com.lorlanex.android.apps;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.URI;
import java.util.function.BooleanSupplier;

import stubs.server.Server;

/** Starts the server stand-in once where the app.server setting points; waits for the app's network answers. */
public final class StubServer {

    private static Server server;

    private StubServer() {
    }

    public static synchronized void start() {
        if (server == null) {
            server = Server.start(URI.create(System.getProperty("app.server")).getPort());
        }
    }

    /** The SMS code the server last sent to this phone (as the user would read it off the phone). */
    public static String smsCode(String phone) {
        return server.smsCode(phone);
    }

    /**
     * Runs the main looper until the server has answered every call for half a second, so that no answer to this test
     * reaches the main looper after Robolectric resets it for the next test.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 20_000;
        while (server != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (server.quietFor(500)) {
                shadowOf(Looper.getMainLooper()).idle();
                if (server.quietFor(500)) {
                    return;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the main looper until the condition holds, for at most twenty seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
