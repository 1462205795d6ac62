/*
 * Runs carrier one-key login for an Activity and falls back to the phone-number login page when it
 * can't be used. startOneKeyLogin checks the environment, shows a loading dialog and builds the
 * auth page UI. It then attaches OneKeyLoginCallback and a switch callback before launching the
 * page. A received token is exchanged through the account API on an IO thread, and the result is
 * handled on the main thread. A successful response goes to the LoginHelper created when this
 * object is built; failures close the auth page and open phone login unless isSkipPhoneLogin is
 * set.
 */
package account

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import app.account.AccountConfig
import app.account.OneKeyLoginHelper as AppOneKeyLoginHelper
import app.account.OneKeyLoginHelper.OneKeyCallback
import app.account.OneKeyLoginHelper.OneKeyLoginListener
import app.account.api.ApiClient
import app.account.login.LoginHelper
import app.html.util.LoadingDialogs
import app.route.RouteNavigator
import app.route.ServiceLocator
import com.lorlanex.android.account.R
import com.lorlanex.android.account.response.UserResponseRes
import com.mobile.auth.gatewayauth.AuthUIConfig
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import app.push.Logger

class OneKeyLoginHelper(val activity: Activity) {
    companion object {
        /**
         * These are resource names passed to the auth UI config as strings, not resource ids.
         */
        private const val LOGO_NAME = "account_logo_one_key_login"
        private const val LOGIN_BTN_BRG = "account_btn_bg_one_key_login"
        private const val TITLE_RETURN = "h5_close_icon"
    }

    /**
     * startLogin() runs as soon as this helper is constructed, before startOneKeyLogin is called
     * and even if the environment later turns out to be unavailable.
     */
    private var resultHandler: LoginHelper =
        LoginHelper.create(activity, false).apply { startLogin() }

    /**
     * Declared inner so the listener and its nested actions can reach activity and resultHandler;
     * authHelper is kept to close the page and hide its loading.
     */
    inner class OneKeyLoginCallback(private val authHelper: AppOneKeyLoginHelper) :
        OneKeyLoginListener {
        override fun onSimFailed() {
            authHelper.quitLoginPage()
            if (!AccountConfig.getConfig().isSkipPhoneLogin) {
                RouteNavigator.openPhoneLogin(activity)
            }
        }

        override fun onPreLoginFailed() {
            LoadingDialogs.dismiss()
            authHelper.quitLoginPage()
            if (!AccountConfig.getConfig().isSkipPhoneLogin) {
                RouteNavigator.openPhoneLogin(activity)
            }
        }

        /**
         * Only the loading dialog is dismissed here; the auth page is not quit and no phone-login
         * fallback is opened.
         */
        override fun onCarrierUnavailable() {
            LoadingDialogs.dismiss()
        }

        override fun onFallback() {
            LoadingDialogs.dismiss()
            authHelper.quitLoginPage()
            if (!AccountConfig.getConfig().isSkipPhoneLogin) {
                RouteNavigator.openPhoneLogin(activity)
            }
        }

        /**
         * Besides the token, the channel name and device id from the app info provider are sent.
         * Work runs on Schedulers.io() and results are delivered on the main thread, because both
         * actions touch UI and start navigation.
         */
        override fun onTokenReceived(token: String) {
            val apiClient = ApiClient.getInstance()
            apiClient.getAccountApi().registerByOneKey(token,
                ServiceLocator.getAppInfoProvider().getChannelName(activity),
                ServiceLocator.getAppInfoProvider().getDeviceId(activity)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RegisterSuccessAction(),RegisterErrorAction())
        }

        override fun onCancel() {
            LoadingDialogs.dismiss()
        }

        inner class RegisterSuccessAction : Action1<UserResponseRes> {
            override fun call(userResponseRes: UserResponseRes?) {
                authHelper.hideLoading()
                authHelper.quitLoginPage()
                // Whatever the outcome, the loading is hidden and the auth page is closed first,
                // so the phone login page or the LoginHelper result opens on its own.
                if (userResponseRes!!.isSuccessful) {
                    // Only a successful response reaches resultHandler, tagged with a label string
                    // describing one-key registration.
                    resultHandler.onResponse(userResponseRes, "本机号码一键注册")
                } else {
                    //注册失败走到手机号注册页面
                    if (!AccountConfig.getConfig().isSkipPhoneLogin) {
                        RouteNavigator.openPhoneLogin(activity)
                    }
                }
            }
        }

        inner class RegisterErrorAction : Action1<Throwable> {
            /**
             * A network or parsing error takes the same fallback as an unsuccessful response,
             * after being logged with the callback as its source.
             */
            override fun call(throwable: Throwable?) {
                Logger.error(this@OneKeyLoginCallback, "onError: ", throwable)
                authHelper.hideLoading()
                authHelper.quitLoginPage()
                if (!AccountConfig.getConfig().isSkipPhoneLogin) {
                    RouteNavigator.openPhoneLogin(activity)
                }
            }
        }
    }

    fun startOneKeyLogin() {
        val authHelper = AppOneKeyLoginHelper()
        authHelper.init(activity)
        Log.i("55555555", "OneKeyLogin init end ${authHelper.isEnvAvailable}")
        // An unsupported environment returns before any loading dialog is shown, so nothing needs
        // dismissing on this path.
        if (!authHelper.isEnvAvailable) {
            Logger.info(this, "oneKeyLogin no Support:")
            if (!AccountConfig.getConfig().isSkipPhoneLogin) {
                RouteNavigator.openPhoneLogin(activity)
            }
            return
        }

        // This dialog is dismissed by the listener callbacks, or hidden through authHelper once
        // registration completes.
        LoadingDialogs.show(activity)
        //适配8.0版本切横竖屏
        val orientation: Int = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        // The privacy checkbox is shown but starts unchecked. Logo size falls back to 116 high by
        // 239 wide when the config values are 0 or negative, so logoHeight 0 gives 116. A null
        // logoImgPath falls back to LOGO_NAME.
        val configPortrait = AuthUIConfig.Builder()
            .setAppPrivacyOne("《用户服务协议》", AccountConfig.getConfig().userAgreementUrl)
            .setAppPrivacyTwo("《隐私政策》", AccountConfig.getConfig().privacyPolicyUrl)
            .setAppPrivacyColor(
                Color.parseColor("#FF000022"),
                ContextCompat.getColor(activity, R.color.primary_blue)
            )
            .setPrivacyEnd("并使用本机号码登录")
            .setPrivacyBefore("登录代表您同意")
            .setPrivacyState(false)
            .setCheckboxHidden(false)
            .setSwitchAccTextColor(ContextCompat.getColor(activity, R.color.primary_blue))
            .setLogBtnText("本机号码一键登录")
            .setStatusBarColor(Color.TRANSPARENT)
            .setStatusBarUIFlag(1)
            .setNavColor(Color.WHITE)
            .setNavReturnImgPath(TITLE_RETURN)
            .setNavText(null)
            .setWebViewStatusBarColor(Color.TRANSPARENT)
            .setWebNavColor(Color.WHITE)
            .setLightColor(true)
            .setAuthPageActIn("push_up_in", "push_down_out")
            .setAuthPageActOut("push_up_in", "push_down_out")
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setSwitchAccText("其他登录方式")
            .setLogoHeight(
                if (AccountConfig.getConfig().logoHeight > 0) AccountConfig.getConfig().logoHeight else 116
            )
            .setLogoWidth(
                if (AccountConfig.getConfig().logoWidth > 0) AccountConfig.getConfig().logoWidth else 239
            )
            .setSloganHidden(true)
            .setLogoImgPath(AccountConfig.getConfig().logoImgPath ?: LOGO_NAME)
            .setLogBtnBackgroundPath(LOGIN_BTN_BRG)
            .setScreenOrientation(orientation)
            .create()
        // UI config, listener and callback are all set before login(activity) launches the page,
        // so the page opens with this styling and every event has a handler.
        authHelper.setUiConfig(configPortrait)
        authHelper.setListener(OneKeyLoginCallback(authHelper))
        authHelper.setCallback(object : OneKeyCallback {
            override fun onLoginClick(platform: String?) {
            }

            // Fires for the "其他登录方式" switch text; it closes the auth page and opens phone login
            // unless isSkipPhoneLogin is set.
            override fun onSwitchClick() {
                authHelper.quitLoginPage()
                if (!AccountConfig.getConfig().isSkipPhoneLogin) {
                    RouteNavigator.openPhoneLogin(activity)
                }
            }
        })
        authHelper.login(activity)
    }
}
