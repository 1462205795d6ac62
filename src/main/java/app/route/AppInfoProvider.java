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

    /**
     * Id of the exam category the user follows now, as text ("" when none is chosen).
     */
    String getSecondCategoryId(Context context);

    /**
     * Name of a followed exam category by its id, or null when it is not among the saved ones.
     */
    String getSecondCategoryName(int secondCategoryId);

    Set<String> getPermissions(Context context);

    String getChannelName(Context context);

    /**
     * Opens the app with package name appId when it is installed, otherwise downloadUrl in the
     * browser.
     */
    void openOrDownloadApp(Activity activity, String appId, String downloadUrl);

    /**
     * Opens the QQ group qq in QQ; throws when QQ cannot be opened.
     */
    void openQq(Activity activity, String qq);

    /**
     * Original id (user name) of the WeChat mini program that shares are sent to.
     */
    String getMiniProgramId();

    /**
     * Page of the mini program that a shared card opens.
     */
    String getMiniProgramPath();

    /**
     * Server that draws mini-program codes.
     */
    String getQrCodeBaseUrl();

    /**
     * The mini program whose code the server draws.
     */
    String getQrCodeHost();

    /**
     * Start of a live's share link and code page; the live id follows it.
     */
    String getShareUrlPrefix();

    /**
     * The logged-in user's bound WeChat profile (nickName, avatarUrl) as JSON, or "" when there is
     * none.
     */
    String getThirdPartyInfoJson();

    /**
     * The logged-in user's web id, which share links carry to credit the sharer.
     */
    String getWebId();
}
