/*
 * Drives one-key phone login through the gateway auth SDK's PhoneNumberAuthHelper. init creates
 * the helper with a token listener and checks the environment. login clears old UI registrations,
 * installs the click listener and UI config, then requests a login token with a 5 second limit.
 * Token results reach the listener from init, which maps each result code to one
 * OneKeyLoginListener call; button clicks on the auth page go to OneKeyCallback. init must run
 * first, because authHelper is null until then and hideLoading, quitLoginPage and login call it
 * directly.
 */
package app.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import app.http.exception.ErrorReporter;
import app.push.Logger;

public class OneKeyLoginHelper {
    public final static String TAG = "OneKeyLogin";
    public AuthUIConfig uiConfig;
    /**
     * This class never assigns phone; login passes it to onLoginClick as is, so it is null unless
     * set on the field from outside.
     */
    public String phone;

    public void setUiConfig(AuthUIConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public PhoneNumberAuthHelper authHelper;
    public OneKeyCallback callback;
    /**
     * Stays false until the environment check in init returns true, and also stays false when init
     * fails before that check.
     */
    public boolean envAvailable;
    public OneKeyLoginListener listener;

    public void init(final Context ctx) {
        try {
            Log.i("55555555", "OneKeyLogin start init");
            authHelper = PhoneNumberAuthHelper.getInstance(ctx,
                    new TokenResultListener() {
                        @Override
                        public void onTokenSuccess(String s) {
                            Logger.info(TAG, "onTokenSuccess");

                            TokenRet ret = null;
                            try {
                                // A body that fails to parse leaves ret null, and the return below
                                // then drops the result without calling the listener.
                                ret = JSON.parseObject(s, TokenRet.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (ret == null) {
                                return;
                            }

                            String code = ret.getCode();

                            // Each code maps to one listener call, and every code except 600000
                            // and 600001 is also reported. For example, 600011 is reported and
                            // then ends in onSimFailed, while an unknown code ends in onFallback.
                            if (TextUtils.equals("600000", code)) {
                                if (listener != null) {
                                    listener.onTokenReceived(ret.getToken());
                                }

                            } else if (TextUtils.equals("600001", code)) {
                                if (listener != null) {
                                    listener.onCarrierUnavailable();
                                }
                            } else if (TextUtils.equals("600002", code)) {
                                ErrorReporter.report(ctx, new Exception("OneKeyLogin failure", new Exception(code)));
                                if (listener != null) {
                                    listener.onPreLoginFailed();
                                }
                            } else if (TextUtils.equals("600011", code)) {
                                ErrorReporter.report(ctx, new Exception("OneKeyLogin failure", new Exception(code)));
                                if (listener != null) {
                                    listener.onSimFailed();
                                }
                            } else {
                                ErrorReporter.report(ctx, new Exception("OneKeyLogin failure", new Exception(code)));
                                if (listener != null) {
                                    listener.onFallback();
                                }
                            }
                        }

                        @Override
                        public void onTokenFailed(String s) {
                            Logger.debug(this, "onTokenFailed: " + s);

                            TokenRet ret = null;
                            try {
                                ret = JSON.parseObject(s, TokenRet.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (ret != null) {
                                String code = ret.getCode();
                                // Every parsed failure is reported, including the codes treated as
                                // a cancel below.
                                ErrorReporter.report(ctx, new Exception("OneKeyLogin failure", new Exception(code)));
                                // These three codes become onCancel; any other code becomes
                                // onFallback.
                                if (TextUtils.equals("700000", code) ||
                                        TextUtils.equals("700001", code) ||
                                        TextUtils.equals("600017", code)) {
                                    if (listener != null) {
                                        listener.onCancel();
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onFallback();
                                    }
                                }
                            } else {
                                // An unparseable failure still ends in onFallback, unlike an
                                // unparseable success, but it is not reported.
                                if (listener != null) {
                                    listener.onFallback();
                                }
                            }
                        }
                    });

            Log.i("55555555", "OneKeyLogin setAuthSDKInfo");
            // Reads the SDK info from the mob field of the profile in UserHolder. If no profile is
            // set, the NullPointerException lands in the catch below; authHelper is already
            // assigned, but envAvailable stays false.
            authHelper.setAuthSDKInfo(UserHolder.getUser().getMob());
            Log.i("55555555", "OneKeyLogin checkEnvAvailable");
            envAvailable = authHelper.checkEnvAvailable();
            authHelper.setLoggerEnable(true);
        } catch (Exception e) {
            // Failures are only logged, so init never throws; callers learn the outcome through
            // isEnvAvailable.
            Logger.error("", e);
        }
    }

    public void setListener(OneKeyLoginListener listener) {
        this.listener = listener;
    }

    public boolean isEnvAvailable() {
        return envAvailable;
    }

    //隐藏登录loading界面
    public void hideLoading() {
        authHelper.hideLoginLoading();
    }

    //退出登录页
    public void quitLoginPage() {
        authHelper.quitLoginPage();
    }

    /**
     * Each token result ends in at most one of these calls, and in none when no listener is set.
     */
    public interface OneKeyLoginListener {
        void onPreLoginFailed();

        void onSimFailed();

        void onCancel();

        void onFallback();

        void onCarrierUnavailable();

        void onTokenReceived(String tokenAskForPhone);
    }

    public void setCallback(OneKeyCallback callback) {
        this.callback = callback;
    }

    public void login(Context context) {

        // Clears UI registrations left by earlier configuration before the new config is applied.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();

        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String obj) {
                if (callback == null) {
                    return;
                }
                // Code 700002 passes the phone field to onLoginClick and 700001 calls
                // onSwitchClick; other click codes are ignored.
                if (TextUtils.equals(code, "700002")) {
                    callback.onLoginClick(phone);
                } else if (TextUtils.equals(code, "700001")) {
                    callback.onSwitchClick();
                }
            }
        });
        // Applies whatever setUiConfig stored last, which is null if setUiConfig was never called.
        authHelper.setAuthUIConfig(uiConfig);
        // The token arrives later through the token listener registered in init, not through this
        // call.
        authHelper.getLoginToken(context, 5000); //5秒超时
    }

    //一键登录两处回调
    public interface OneKeyCallback {
        void onLoginClick(@Nullable String phone);

        void onSwitchClick();
    }
}
