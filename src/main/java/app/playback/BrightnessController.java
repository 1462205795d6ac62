/*
 * Overrides screen brightness for an activity and later puts the system setting back. The
 * constructor records the system brightness and mode, switches automatic mode to manual, then
 * reapplies a level that saveUserBrightness stored earlier. setBrightness changes both the
 * window's own brightness and the system value, and keeps the last level in currentBrightness.
 * restoreSystemState undoes both the level and the mode. The context must be an Activity, because
 * setBrightness casts it to reach the window.
 */
package app.playback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessController {
    /**
     * The 0–255 scale of SCREEN_BRIGHTNESS; the window fraction is brightness divided by this
     * value.
     */
    public static final float MAX_BRIGHTNESS = 255f;
    public static final String PREFS_NAME = "Brightness";
    public static final String KEY_USER_BRIGHTNESS = "value_user_brightness";
    public Context context;
    public int currentBrightness;
    public int originalBrightness;
    public int originalBrightnessMode;

    public BrightnessController(Context context) {
        this.context = context;
        // Any failure is swallowed, such as a missing setting; a failed mode write is only logged.
        // Fields not yet read stay 0, and the saved level may not be applied.
        try {
            originalBrightnessMode = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE);
            originalBrightness = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
            currentBrightness = originalBrightness;
            // Only automatic mode is changed, and restoreSystemState switches it back using
            // originalBrightnessMode.
            if (originalBrightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                try {
                    Settings.System.putInt(context.getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS_MODE,
                            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            restoreUserBrightness();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a saved level only when one exists. Because contains was checked first, the getInt
     * default is never used.
     */
    private void restoreUserBrightness() throws Exception {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        if (prefs.contains(KEY_USER_BRIGHTNESS)) {
            int b = prefs.getInt(KEY_USER_BRIGHTNESS, originalBrightness);
            setBrightness(b);
        }
    }

    public void setBrightness(float brightness) {
        // For example, 300 becomes 255 and -5 becomes 1, while 0 stays 0. Fractions are truncated,
        // so 127.9 is compared and written as 127.
        if (brightness > MAX_BRIGHTNESS) {
            brightness = MAX_BRIGHTNESS;
	        }
	        if (brightness < 0) {
            brightness = 1;
	        }
        // Nothing happens when the truncated level equals currentBrightness. The constructor seeds
        // that field with the system level, so asking for that same level leaves the window
        // untouched. A new level of 128 sets the window fraction to about 0.502.
        if (currentBrightness != (int) brightness) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                    .getAttributes();
            lp.screenBrightness = brightness / MAX_BRIGHTNESS;
            ((Activity) context).getWindow().setAttributes(lp);
            try {
                Settings.System.putInt(context.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS, (int) brightness);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Updated even when the system write failed, so the field follows the window value.
            currentBrightness = (int) brightness;
        }
    }

    public void restoreSystemState() {
        setBrightness(originalBrightness);
        if (originalBrightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            try {
                Settings.System.putInt(context.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores currentBrightness asynchronously through apply; the constructor reads it back on the
     * next creation.
     */
    public void saveUserBrightness() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_USER_BRIGHTNESS, currentBrightness);
        editor.apply();
    }

    public int getCurrentBrightness() {
        return currentBrightness;
    }
}
