// Stand-in for the SensorsData analytics SDK, which no registry serves: records events to the log (android.util.Log,
// tag "SensorsData") instead of sending them.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class SensorsDataAPI {

    static final String TAG = "SensorsData";

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private final Set<View> ignoredViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    private String distinctId;

    public void track(String eventName, JSONObject properties) {
        Log.i(TAG, "track " + eventName + (distinctId == null ? "" : " by " + distinctId)
                + (properties == null ? "" : " " + properties));
    }

    /** Events tracked after this carry the user's id. */
    public void login(String loginId) {
        distinctId = loginId;
    }

    /** Clicks on this view are no longer recorded by SensorsDataAutoTrackHelper.trackViewOnClick. */
    public void ignoreView(View view) {
        if (view != null) {
            synchronized (ignoredViews) {
                ignoredViews.add(view);
            }
        }
    }

    boolean isViewIgnored(View view) {
        synchronized (ignoredViews) {
            return ignoredViews.contains(view);
        }
    }
}
