/*
 * Writes a typed value under a string key through a Context; ServiceLocator resolves the
 * implementation under the key "app".
 */
package app.route;

import android.content.Context;

public interface PreferenceWriter {

    void putFloat(Context context, String key, float value);

    void putLong(Context context, String key, long value);

    void putInt(Context context, String key, int value);

    void putDouble(Context context, String key, double value);

    void putString(Context context, String key, String value);


}
