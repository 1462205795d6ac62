/*
 * Builds URLs with shared query parameters and reads numeric query values from a Uri.
 */
package app.analytics;

import android.net.Uri;
import android.text.TextUtils;

import account.UserSession;

public class UrlUtils {

    public static String appendCommonParams(String url) {
        String extras = "?";
        if (url.contains("?")) {
            extras = "&";
        }
        String versionName = getVersionName();
        long time = System.currentTimeMillis();

        url = url + extras + "_appid=your_app_id&_os=1" + "&version=" + versionName + "&_t=" + time + "&platform=and";

        String token = UserSession.getInstance().getUser().getPassport();

        if (!TextUtils.isEmpty(token)) {
            url += "&zaltenex_token=" + token + "&token=" + token + "&uid=" + UserSession.getInstance().getUser().getId();
        }

        return url;
    }

    /**
     * A missing key or an unparseable value such as "abc" makes valueOf throw, which yields 0.
     */
    public static long getQueryLong(Uri uri, String key) {
        try {
            String param = uri.getQueryParameter(key);
            return Long.valueOf(param);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Drops the dots and any "-SNAPSHOT" suffix, so "1.1.1" becomes "111".
     */
    public static String getVersionName() {
        String version = "1.1.1";
        if (version.contains("-SNAPSHOT")) {
            return version.replace(".", "").replace("-SNAPSHOT", "");
        }
        return version.replace(".", "");
    }

    public static int getQueryInt(Uri uri, String key) {
        try {
            String param = uri.getQueryParameter(key);
            return Integer.valueOf(param);
        } catch (Exception e) {
            return 0;
        }
    }
}
