/*
 * Provides app-level information and actions to code that obtains AppInfoProvider through the
 * router, which keeps one shared instance under the key "app". The lookups that work read the
 * user's chosen categories from PreferenceStore, the cached WeChat profile from AccountPrefs and
 * the web id from UserSession. Other getters return constants from the companion object, or values
 * held by ApiConfig and FeedbackType. openOrDownloadApp and openQq take effect by starting
 * activities from the Activity they are given.
 */
package app.wechat.impl

import account.AccountPrefs
import account.UserSession
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.analytics.PreferenceStore
import app.data.api.ApiConfig
import app.route.AppInfoProvider
import com.sankuai.waimai.router.annotation.RouterService
import lib.live.common.app.AppHolder2
import lib.platform.config.FeedbackType

@RouterService(interfaces = [AppInfoProvider::class], key = ["app"], singleton = true)
class WechatServiceImpl : AppInfoProvider {

    override fun getChannelName(context: Context?): String {
        return "YOUR_MINI_PROGRAM_ID"
    }

    override fun getVersionCode(): Int {
        TODO("Not yet implemented")
    }

    override fun getDeviceId(context: Context?): String {
        return "YOUR_WECHAT_APP_ID"
    }

    override fun getDeviceModel(): String {
        TODO("Not yet implemented")
    }

    override fun getImei(context: Context?): String {
        return "YOUR_WECHAT_APP_ID"
    }

    override fun getOsVersion(context: Context?): String {
        return "YOUR_WECHAT_APP_SECRET"
    }

    override fun getAdId(context: Context?): String {
       return ""
    }

    override fun getOldVersion(): Int {
        TODO("Not yet implemented")
    }

    override fun isDebugBuild(context: Context?): Boolean {
        TODO("Not yet implemented")
    }

    override fun getBuildNumber(): Int {
        TODO("Not yet implemented")
    }

    override fun getBrand(): String {
        TODO("Not yet implemented")
    }

    override fun getScreenWidth(): Int {
        TODO("Not yet implemented")
    }

    override fun getLanguage(): String {
        TODO("Not yet implemented")
    }

    override fun getCity(): String {
        TODO("Not yet implemented")
    }

    override fun getCountry(): String {
        TODO("Not yet implemented")
    }

    override fun getRegion(): String {
        TODO("Not yet implemented")
    }

    override fun getNetworkType(): String {
        TODO("Not yet implemented")
    }

    override fun isLoggedIn(context: Context): Boolean {
        return PreferenceStore.isAllowMobileNetPlay(context)
    }

    override fun getUserToken(): String {
        TODO("Not yet implemented")
    }

    override fun getAppId(): String {
        TODO("Not yet implemented")
    }

    override fun getAppSecret(): String {
        return "YOUR_MINI_PROGRAM_ID"
    }

    /**
     * Each call builds a new empty mutable set, so a caller that changes it affects no other
     * caller.
     */
    override fun getPermissions(context: Context?): Set<String> {
        return mutableSetOf<String>()
    }

    override fun getTags(context: Context?): List<String>? {
        // 读取用户分类列表
        return context?.let {
            // A null context returns null rather than an empty list, and no stored categories
            // returns an empty list; otherwise each category's id is returned as text, so ids 3
            // and 17 give ["3", "17"].
            PreferenceStore.getIntentCategories(it)?.map { category -> category.id.toString() } ?: ArrayList()
        }
    }

    override fun getSecondCategoryId(context: Context?): String {
        // Returns an empty string when the context is null or when PreferenceStore returns null.
        return context?.let { PreferenceStore.getCurSecondCategory(it) } ?: ""
    }

    override fun getSecondCategoryName(secondCategoryId: Int): String? {
        // There is no context parameter, so this relies on the app-wide context. It returns null
        // when none is registered or no category matches; if ids repeat, the first match supplies
        // the name.
        val context = AppHolder2.getContext() ?: return null
        return PreferenceStore.getSecondCategories(context).firstOrNull { it.id == secondCategoryId }?.name
    }

    override fun getStringById(id: Int): String {
        TODO("Not yet implemented")
    }

    override fun setDebugMode(context: Context?, debugMode: Boolean) {
        TODO("Not yet implemented")
    }

    override fun trackClick(
        eventView: View?,
        context: Context?,
        pageName: String?,
        moduleName: String?,
        nSeatNumber: Int,
        strButtonName: String?,
        strTarget: String?,
        strParamName: String?,
        strParamValue: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun trackClickWithStringSeat(
        eventView: View?,
        context: Context?,
        pageName: String?,
        moduleName: String?,
        strSeatNumber: String?,
        strButtonName: String?,
        strTarget: String?,
        strParamName: String?,
        strParamValue: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun reportTrack(
        context: Context?,
        nodeId: String?,
        schema: String?,
        result: String?,
        param: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun setUserAccount(context: Context?, userAccount: String?) {
        TODO("Not yet implemented")
    }

    override fun setUserAlias(context: Context?, userId: String?) {
        TODO("Not yet implemented")
    }

    override fun showDialog(activity: Activity?, title: String?, msg: String?) {
        TODO("Not yet implemented")
    }

    override fun reportEvent(
        context: Context?,
        id: Int,
        event: String?,
        moduleName: String?,
        type: String?,
        disableSampling: Boolean
    ) {
        TODO("Not yet implemented")
    }

    override fun setUserId(context: Context?, userId: Long) {}

    override fun registerPrefListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        TODO("Not yet implemented")
    }

    override fun unregisterPrefListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        TODO("Not yet implemented")
    }

    override fun reportError(context: Context?, error: Throwable?) {}

    override fun getConfigValue(key: String?, defaultValue: String?): String {
        TODO("Not yet implemented")
    }

    override fun setTheme(theme: Int) {
        TODO("Not yet implemented")
    }

    override fun setBadgeCount(context: Context?, num: Int, category: Int) {
        TODO("Not yet implemented")
    }

    override fun setEnvironment(env: Int) {
        TODO("Not yet implemented")
    }

    override fun openOrDownloadApp(activity: Activity?, appId: String?, downloadUrl: String?) {
        if (activity == null) {
            return
        }
        // appId is used as a package name. TextUtils.isEmpty is true for null, so the !! only runs
        // on a non-empty appId, and a package that is not installed gives a null launch intent.
        val launch = if (TextUtils.isEmpty(appId)) null else activity.packageManager.getLaunchIntentForPackage(appId!!)
        if (launch != null) {
            activity.startActivity(launch)
        } else if (!TextUtils.isEmpty(downloadUrl)) {
            // Fallback: if the app can't be launched, the download URL opens in whatever handles
            // ACTION_VIEW; if neither exists, the call does nothing.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
        }
    }

    /**
     * Shows the group card in QQ, from which the user joins. Without QQ, startActivity throws
     * ActivityNotFoundException.
     */
    override fun openQq(activity: Activity?, qq: String?) {
        // qq goes into the uin parameter as written by the string template, so a null qq becomes
        // the text "null".
        val uri = Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=$qq&card_type=group&source=qrcode")
        // Unlike openOrDownloadApp, a null activity is not tolerated here: the !! throws
        // NullPointerException.
        activity!!.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun getMiniProgramId(): String {
        // getQrCodeHost returns this same constant, so changing MINI_PROGRAM_ID changes both
        // values.
        return MINI_PROGRAM_ID
    }

    override fun getMiniProgramPath(): String {
        // Read from the FeedbackType singleton on each call; nothing is cached here.
        return FeedbackType.getInstance().miniProgramPath
    }

    override fun getQrCodeBaseUrl(): String {
        // Returns ApiConfig's current base URL at the moment of the call.
        return ApiConfig.baseUrl
    }

    override fun getQrCodeHost(): String {
        return MINI_PROGRAM_ID
    }

    override fun getShareUrlPrefix(): String {
        // The prefix ends in "id=", so appending an id gives a full page path:
        // "pages/live/detail?id=" + "42" becomes "pages/live/detail?id=42".
        return LIVE_PAGE_PREFIX
    }

    /**
     * The WeChat profile the account screen last cached for the user; "" while no context is
     * registered with AppHolder2 (MyApp registers it at start).
     */
    override fun getThirdPartyInfoJson(): String {
        val context = AppHolder2.getContext() ?: return ""
        // The cache is keyed by the id of the user in the current session; if nothing is stored
        // for that user, an empty string is returned.
        return AccountPrefs.getWeChatDetailInfo(context, UserSession.getInstance().user.id) ?: ""
    }

    override fun getWebId(): String {
        // Reads the current session's user on each call and turns its webId into text.
        return UserSession.getInstance().user.webId.toString()
    }

    companion object {
        /**
         * Original id of the app's WeChat mini program.
         */
        private const val MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID"

        /**
         * Live page of the mini program; the live id is appended.
         */
        private const val LIVE_PAGE_PREFIX = "pages/live/detail?id="
    }
}
