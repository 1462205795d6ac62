// Stand-in for the SensorsData analytics SDK, which no registry serves: a page that names itself and its properties
// for the page-view events that the helpers record.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface ScreenAutoTracker {

    String getScreenUrl();

    JSONObject getTrackProperties() throws JSONException;
}
