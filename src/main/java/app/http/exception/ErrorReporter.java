package app.http.exception;

import android.content.Context;

import app.route.AppInfoProvider;
import app.route.ServiceLocator;

/**
 * Sends a caught error to the app's error reporting through AppInfoProvider; does nothing while
 * no AppInfoProvider is registered.
 */
public class ErrorReporter {

    public static void report(Context context, Throwable error) {
        AppInfoProvider appInfoProvider = ServiceLocator.getAppInfoProvider();
        if (appInfoProvider != null) {
            appInfoProvider.reportError(context, error);
        }
    }
}
