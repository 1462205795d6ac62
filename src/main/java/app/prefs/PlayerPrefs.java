/*
 * Stores player settings in the private SharedPreferences file named player, reading each value
 * with a fixed default and writing it through apply.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PlayerPrefs {

    public static void setMediaPlaySpeed(Context context, int speed) {
        getPrefs(context).edit().putInt("media_play_speed", speed).apply();
    }

    public static int getMediaPlaySpeed(Context context) {
        // Returns 1 when no speed has been saved yet.
        return getPrefs(context).getInt("media_play_speed", 1);
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("player", Context.MODE_PRIVATE);
    }

    public static void setVideoDefinition(Context context, int definition) {
        getPrefs(context).edit().putInt("video_definition", definition).apply();
    }

    public static int getVideoDefinition(Context context) {
        // Returns 2 when no definition has been saved yet.
        return getPrefs(context).getInt("video_definition", 2);
    }

    /**
     * The key embeds the course id, so each course keeps its own count; e.g. course 7 uses
     * key_course_qrcode_show_count_7, and a course never written reads 0.
     */
    public static int getQrcodeShowCount(Context context, int courseId) {
        return getPrefs(context).getInt("key_course_qrcode_show_count_" + courseId, 0);
    }

    public static void setQrcodeShowCount(Context context, int courseId, int showCount) {
        getPrefs(context).edit().putInt("key_course_qrcode_show_count_" + courseId, showCount).apply();
    }
}
