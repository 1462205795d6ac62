// Stand-in for the SensorsData analytics SDK, which no registry serves: the auto-track hooks that instrumented code
// calls. Each records an event through SensorsDataAPI (to the log); the WebView hooks also do the load they wrap.
package com.sensorsdata.analytics.android.sdk;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        if (view == null || SensorsDataAPI.sharedInstance().isViewIgnored(view)) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                properties.put("$element_id", resourceName(view));
            }
            if (view instanceof TextView) {
                properties.put("$element_content", String.valueOf(((TextView) view).getText()));
            }
            if (view.getContext() != null) {
                properties.put("$screen_name", view.getContext().getClass().getName());
            }
        } catch (JSONException e) {
            // properties stay as far as they got
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
    }

    public static void trackDialog(android.content.DialogInterface dialog, int which) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", "Dialog");
            properties.put("$element_position", String.valueOf(which));
        } catch (JSONException e) {
            // properties stay as far as they got
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
        SensorsDataAPI.sharedInstance().track("$FragmentViewCreated", screenProperties(fragment));
    }

    /**
     * This stub records $AppViewScreen on every resume. The SDK's hook first checks that the
     * fragment and its parent are shown and visible to the user, so it skips hidden fragments and
     * pager fragments that are not current.
     */
    public static void trackFragmentResume(Object fragment) {
        SensorsDataAPI.sharedInstance().track("$AppViewScreen", screenProperties(fragment));
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser) {
            SensorsDataAPI.sharedInstance().track("$AppViewScreen", screenProperties(fragment));
        }
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        if (!hidden) {
            SensorsDataAPI.sharedInstance().track("$AppViewScreen", screenProperties(fragment));
        }
    }

    /** Loads url into the WebView, as the instrumented call did, and records it. */
    public static void loadUrl(View webView, String url) {
        // Only an android.webkit.WebView is loaded in this stub. The SDK's hook calls loadUrl by
        // reflection on any view class that has that method, so other WebView types load there but
        // not here.
        if (webView instanceof WebView) {
            ((WebView) webView).loadUrl(url);
        }
        SensorsDataAPI.sharedInstance().track("$WebViewLoad", properties("url", shorten(url)));
    }

    public static void loadDataWithBaseURL(View webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
        SensorsDataAPI.sharedInstance().track("$WebViewLoad", properties("url", baseUrl));
    }

    private static JSONObject screenProperties(Object page) {
        JSONObject properties = properties("$screen_name", page == null ? null : page.getClass().getName());
        if (page instanceof ScreenAutoTracker) {
            try {
                properties.put("$url", ((ScreenAutoTracker) page).getScreenUrl());
                JSONObject own = ((ScreenAutoTracker) page).getTrackProperties();
                if (own != null) {
                    java.util.Iterator<String> keys = own.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        properties.put(key, own.opt(key));
                    }
                }
            } catch (Exception e) {
                // a page that fails to describe itself is recorded by name only
            }
        }
        return properties;
    }

    private static JSONObject properties(String key, Object value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            // left empty
        }
        return properties;
    }

    private static String resourceName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    private static String shorten(String url) {
        if (url != null && url.length() > 200) {
            return url.substring(0, 200) + "...";
        }
        return url;
    }
}
