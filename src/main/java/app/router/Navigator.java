/*
 * Contract for routing a URL, optionally with title, action and time parameters.
 */
package app.router;

import android.content.Context;

public interface Navigator {
    boolean handle(Context context, String url);
    boolean handleWithParams(Context context, String url, String title, String action, String wishTime);
}
