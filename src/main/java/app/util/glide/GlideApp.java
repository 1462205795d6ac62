package app.util.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Holds only static entry points, and every call forwards to f.e.a.c.
 */
public final class GlideApp {

    /**
     * These test-only calls carry a lint suppression so the VisibleForTests warning is not raised
     * here.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetForTesting() {
        f.e.a.c.k();
    }

    @Deprecated
    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void setRetriever(f.e.a.c ignored) {
        f.e.a.c.a(ignored);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initialize(
            @NonNull Context context, @NonNull f.e.a.d_2 module) {
        f.e.a.c.a(context, module);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        f.e.a.c.j();
    }

    @NonNull
    public static f.e.a.c getRetriever(@NonNull Context context) {
        return f.e.a.c.a(context);
    }

    /**
     * The overload is chosen by the argument's compile-time type, so an Activity held in a Context
     * variable uses the Context overload.
     */
    @NonNull
    public static GlideRequests with(@NonNull android.app.Activity activity) {
        // The cast throws ClassCastException if the returned object is not a GlideRequests.
        return (GlideRequests) f.e.a.c.a(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) f.e.a.c.e(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull e.q.a.c fragmentActivity) {
        return (GlideRequests) f.e.a.c.a(fragmentActivity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) f.e.a.c.a(fragment);
    }

    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) f.e.a.c.a(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) f.e.a.c.a(view);
    }

    /**
     * May return null, so callers must check the result before use.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return f.e.a.c.c(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return f.e.a.c.a(context, cacheName);
    }
}
