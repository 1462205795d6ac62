/*
 * The with overloads cast Glide's request manager to GlideRequests, which succeeds only when Glide
 * is set up to create GlideRequests instances and throws ClassCastException otherwise. The
 * test-marked methods install, build or release the process-wide Glide instance.
 */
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
 * Holds only static entry points, and every call forwards to com.bumptech.glide.Glide.
 */
public final class GlideApp {

    /**
     * Only switches Glide's hardware bitmap support on; it releases nothing, unlike tearDown.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetForTesting() {
        com.bumptech.glide.Glide.enableHardwareBitmaps();
    }

    /**
     * Passes the given instance to Glide.init, making it the process-wide Glide singleton.
     */
    @Deprecated
    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void setRetriever(com.bumptech.glide.Glide ignored) {
        com.bumptech.glide.Glide.init(ignored);
    }

    /**
     * Builds the singleton from the given GlideBuilder; call it before any with or getRetriever
     * call, since those create a default instance on first use.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initialize(
            @NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder module) {
        com.bumptech.glide.Glide.init(context, module);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        com.bumptech.glide.Glide.tearDown();
    }

    /**
     * Returns the singleton, creating it with default settings on first use.
     */
    @NonNull
    public static com.bumptech.glide.Glide getRetriever(@NonNull Context context) {
        return com.bumptech.glide.Glide.get(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull android.app.Activity activity) {
        return (GlideRequests) com.bumptech.glide.Glide.with(activity);
    }

    /**
     * An application Context gives a request manager bound to the application's lifetime rather
     * than to a screen.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) com.bumptech.glide.Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull androidx.fragment.app.FragmentActivity fragmentActivity) {
        return (GlideRequests) com.bumptech.glide.Glide.with(fragmentActivity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) com.bumptech.glide.Glide.with(fragment);
    }

    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) com.bumptech.glide.Glide.with(fragment);
    }

    /**
     * Binds requests to the Fragment or Activity that hosts the view.
     */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) com.bumptech.glide.Glide.with(view);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return com.bumptech.glide.Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return com.bumptech.glide.Glide.getPhotoCacheDir(context, cacheName);
    }
}
