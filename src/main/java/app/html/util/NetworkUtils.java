package app.html.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Pattern;

/**
 * Reads the device's connection state: whether a network is up, and whether it is Wi-Fi or mobile.
 */
public class NetworkUtils {

    /**
     * 网络类型
     */
    public enum NetType {
        NO_NET, WIFI, MOBILE
    }

    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        return manager.getActiveNetworkInfo();
    }

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前是否连接的是wifi
     */
    public static boolean isWifiConnected(Context context) {
        return getNetType(context) == NetType.WIFI;
    }

    /**
     * 当前是否连接的是运营商网络
     */
    public static boolean isMobileNetwork(Context context) {
        return getNetType(context) == NetType.MOBILE;
    }

    /**
     * 当前网络类型，无连接时为NO_NET
     */
    public static NetType getNetType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return NetType.NO_NET;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetType.WIFI;
        }
        return NetType.MOBILE;
    }

    /**
     * 是否为IPv4地址，如"1.2.3.4"
     */
    public static boolean isIpAddress(String host) {
        return host != null && IPV4.matcher(host).matches();
    }
}
