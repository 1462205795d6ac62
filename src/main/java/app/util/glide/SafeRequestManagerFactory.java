package app.util.glide;

import android.content.Context;
import android.os.Build;

import app.html.util.DeviceUtils;
import f.e.a.r.f_2;

public class SafeRequestManagerFactory extends f_2 {

    /**
     * Both checks must hold to get the do-nothing monitor. On Android 6.0 and later, or on other
     * devices, the superclass result is returned.
     */
    @Override
    public f.e.a.r.c a(Context context, f.e.a.r.c.a lifecycle) {
        // affected devices below Android 6.0 get a monitor that does nothing
        if (DeviceUtils.isAffectedDevice() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new f.e.a.r.c() {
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
        return super.a(context, lifecycle);
    }
}
