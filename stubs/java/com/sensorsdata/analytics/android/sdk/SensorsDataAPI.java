// Stand-in for the SensorsData analytics SDK, which no registry serves: records events to the log (android.util.Log,
// tag "SensorsData") instead of sending them.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;

import org.json.JSONObject;

public class SensorsDataAPI {

    static final String TAG = "SensorsData";

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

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
}
