package app.route;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.List;
import java.util.Set;

/**
 * ServiceLocator fetches this with key "app". That is the same key it uses for PreferenceWriter,
 * but with a different interface class.
 */
public interface AppInfoProvider {

    /**
     * app信息
     */
    String getAppId();

    String getAppSecret();

    String getImei(Context context);

    String getUserToken();

    void setEnvironment(int env);

    boolean isDebugBuild(Context context);

    void setDebugMode(Context context, boolean isDebug);

    String getCountry();

    String getRegion();

    String getLanguage();

    String getCity();

    int getScreenWidth();

    void setTheme(int theme);

    String getOsVersion(Context context);

    String getDeviceId(Context context);

    String getDeviceModel();

    String getBrand();

    String getNetworkType();

    boolean isLoggedIn(Context context);

    int getVersionCode();

    int getBuildNumber();

    /**
     * Obsolete
     */
    @Deprecated
    int getOldVersion();

    void setBadgeCount(Context context, int count, int type);

    String getConfigValue(String key, String defValue);

    String getStringById(int resId);


    void reportError(Context context, Throwable e);

    void reportEvent(Context context, int eventId, String key, String label, String content, boolean enableHttp);

    void showDialog(Activity activity, String title, String message);

    void registerPrefListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void unregisterPrefListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    String getAdId(Context context);

    void setUserId(Context context, long userId);

    void setUserAlias(Context context, String alias);

    void setUserAccount(Context context, String user);

    void reportTrack(Context context, String type, String alias, String account, String message);

    /**
     * The two track methods differ only in the seat argument: a String here, and an int named desc
     * in trackClick.
     */
    void trackClickWithStringSeat(View host, Context context, String eventId, String value, String seat, String value1, String label, String key, String value2);

    void trackClick(View host, Context context, String eventId, String value, int desc, String value1, String label, String key, String value2);

    List<String> getTags(Context context);

    Set<String> getPermissions(Context context);

    String getChannelName(Context context);
}
