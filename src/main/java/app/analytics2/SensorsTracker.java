package app.analytics2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker{

    /**
     * context is not read; events go to the shared SensorsDataAPI instance. On a JSONException the
     * event is not tracked, only printed.
     */
    public static void trackEvent(Context context, String eventId, String key, String value) {
        try {

            JSONObject properties = new JSONObject();
            properties.put(key, value);
            SensorsDataAPI.sharedInstance().track(eventId, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void trackEvent(Context context, String eventId, @NonNull Map<String, Object> valMap) {
        try {
            JSONObject properties = new JSONObject();
            for(String key : valMap.keySet()){
                // A null map value makes JSONObject.put remove the key. A non-finite double throws
                // JSONException, so nothing is tracked.
                properties.put(key, valMap.get(key));
            }
            SensorsDataAPI.sharedInstance().track(eventId, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackEvent(Context context, String eventId) {

        SensorsDataAPI.sharedInstance().track(eventId);
    }

    /**
     * Records the channel the app was installed from.
     */
    public static void trackChannel(String channel) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("channel", channel);
            SensorsDataAPI.sharedInstance().track("AppChannel", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ties the events that follow to the logged-in user.
     */
    public static void setUserId(long userId) {
        SensorsDataAPI.sharedInstance().login(String.valueOf(userId));
    }
}
