/*
 * Sends events through the Sensors Data SDK's shared instance. Each trackEvent overload turns its
 * arguments into a JSONObject of properties (a single pair, a map, or none) and calls track with
 * the event name. The live-room methods build a common property map with liveProperties, add any
 * event-specific keys, and pass the map to the map overload. A JSONException raised while building
 * properties is caught and printed, and in that case no event is sent.
 */
package app.analytics2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker{

    /**
     * A JSONException from put skips the track call entirely, so the event is not recorded.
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
            // Org.json's put removes the key when the value is null, which is how null live
            // properties end up absent from the event; if put throws for any entry, the whole
            // event is abandoned.
            for(String key : valMap.keySet()){
                properties.put(key, valMap.get(key));
            }
            SensorsDataAPI.sharedInstance().track(eventId, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the event with no properties at all.
     */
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
        // The numeric id is converted to its decimal string before login, so 42 becomes "42".
        SensorsDataAPI.sharedInstance().login(String.valueOf(userId));
    }

    /**
     * Entering a live room. Null values leave their property out of the event.
     */
    public static void trackEnterLive(Context context, String belongPage, String belongSeat, long liveLessonId,
                                      String liveLessonName, int secondCategoryId, String secondCategoryName,
                                      int categoryId, String categoryName, int teacherId, String teacherName,
                                      Boolean isSubscribe, Boolean watchSource, Boolean isSummit, Boolean isFree,
                                      String roomId, String cname) {
        // The flags are boxed Booleans here, so a caller can pass null for an unknown state and
        // that property drops out instead of being sent as false.
        Map<String, Object> properties = liveProperties(belongPage, belongSeat, liveLessonId, liveLessonName,
                secondCategoryId, secondCategoryName, categoryId, categoryName, teacherId, teacherName,
                isSubscribe, watchSource, isSummit, isFree, roomId, cname);
        trackEvent(context, "EnterLive", properties);
    }

    /**
     * Booking (or cancelling) a live lesson, with the strategy the lesson was offered under.
     */
    public static void trackAppointmentWatchlive(Context context, String belongPage, String belongSeat,
                                                 long liveLessonId, String liveLessonName, int secondCategoryId,
                                                 String secondCategoryName, int categoryId, String categoryName,
                                                 int teacherId, String teacherName, boolean isSubscribe,
                                                 Boolean watchSource, boolean isSummit, boolean isFree,
                                                 String roomId, String cname, int strategyId, String strategyName,
                                                 String strategyBelongExam, int strategySortNum) {
        // Here the flags are primitive booleans autoboxed into liveProperties' Boolean parameters,
        // so they are always present; only watchSource and the string values can be left out.
        Map<String, Object> properties = liveProperties(belongPage, belongSeat, liveLessonId, liveLessonName,
                secondCategoryId, secondCategoryName, categoryId, categoryName, teacherId, teacherName,
                isSubscribe, watchSource, isSummit, isFree, roomId, cname);
        // The four strategy keys are added on top of the sixteen shared ones, giving up to twenty
        // properties before null values are removed.
        properties.put("strategyId", strategyId);
        properties.put("strategyName", strategyName);
        properties.put("strategyBelongExam", strategyBelongExam);
        properties.put("strategySortNum", strategySortNum);
        trackEvent(context, "AppointmentWatchlive", properties);
    }

    /**
     * The properties of a live lesson shared by the live events; a null value leaves its property out.
     */
    public static Map<String, Object> liveProperties(String belongPage, String belongSeat, long liveLessonId,
                                                     String liveLessonName, int secondCategoryId,
                                                     String secondCategoryName, int categoryId,
                                                     String categoryName, int teacherId, String teacherName,
                                                     Boolean isSubscribe, Boolean watchSource, Boolean isSummit,
                                                     Boolean isFree, String roomId, String cname) {
        // A new HashMap is built on every call, so callers can add keys without affecting other
        // events. HashMap keeps null values, and they are only dropped when the map is converted
        // to JSON. The numeric ids are stored boxed as Long or Integer.
        Map<String, Object> properties = new HashMap<>();
        properties.put("belongPage", belongPage);
        properties.put("belongSeat", belongSeat);
        properties.put("liveLessonId", liveLessonId);
        properties.put("liveLessonName", liveLessonName);
        properties.put("secondCategoryId", secondCategoryId);
        properties.put("secondCategoryName", secondCategoryName);
        properties.put("categoryId", categoryId);
        properties.put("categoryName", categoryName);
        properties.put("teacherId", teacherId);
        properties.put("teacherName", teacherName);
        properties.put("isSubscribe", isSubscribe);
        properties.put("watchSource", watchSource);
        properties.put("isSummit", isSummit);
        properties.put("isFree", isFree);
        properties.put("roomId", roomId);
        properties.put("cname", cname);
        return properties;
    }
}
