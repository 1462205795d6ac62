/*
 * Glide connectivity monitor factory that gives matched older devices a monitor which never reacts
 * to network changes, and defers to the default factory elsewhere.
 */
package app.util.glide;

import android.content.Context;
import android.os.Build;

import app.html.util.DeviceUtils;
import com.bumptech.glide.manager.DefaultConnectivityMonitorFactory;

public class SafeRequestManagerFactory extends DefaultConnectivityMonitorFactory {

    @Override
    public com.bumptech.glide.manager.ConnectivityMonitor build(Context context, com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener lifecycle) {
        // affected devices below Android 6.0 get a monitor that does nothing
        if (DeviceUtils.isAffectedDevice() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // The listener passed in is never kept, so on these devices requests are not restarted
            // when connectivity returns.
            return new com.bumptech.glide.manager.ConnectivityMonitor() {
                @Override
                public void onStart() {

                }

                @Override
                public void onStop() {

                }

                @Override
                public void onDestroy() {

                }
            };
        }
        return super.build(context, lifecycle);
    }
}
