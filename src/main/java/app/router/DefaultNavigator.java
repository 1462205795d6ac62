/*
 * Navigator that handles no URL: handle always returns false, and handleWithParams ignores its
 * extra parameters and defers to handle.
 */
package app.router;

import android.content.Context;

public class DefaultNavigator implements Navigator {
    @Override
    public boolean handleWithParams(Context context, String url, String title, String action, String wishTime) {
        return handle(context, url);
    }

    @Override
    public boolean handle(Context context, String url) {
        return false;
    }
}
