/*
 * Reads a URI query parameter as an int or long, returning 0 when it is absent, unparsable or out
 * of range.
 */
package app.html.util;

import android.net.Uri;

public class UriQueryParser {

    // 网络请求参数携带int
    public static int getIntParam(Uri uri, String param) {
        try {
            // 0 doubles as the failure value.
            return Integer.parseInt(uri.getQueryParameter(param));
        } catch (Exception e) {
            return 0;
        }
    }

    // 网络请求参数携带long
    public static long getLongParam(Uri uri, String param) {
        try {
            return Long.parseLong(uri.getQueryParameter(param));
        } catch (Exception e) {
            return 0;
        }
    }
}
