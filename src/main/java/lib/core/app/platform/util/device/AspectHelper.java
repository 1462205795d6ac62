package lib.core.app.platform.util.device;

import android.os.Build;

/**
 * Devices whose system crop screen turns a 1:1 aspect into a round crop (Huawei's) and need
 * another aspect pair for a square one.
 */
public class AspectHelper {

    public static boolean isSpecialDevice() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
