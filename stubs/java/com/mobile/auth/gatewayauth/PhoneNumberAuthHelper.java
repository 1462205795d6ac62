// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth), which no registry serves. It behaves as on
// a phone without a carrier environment: checkEnvAvailable() is false and getLoginToken() fails, so callers fall back
// to their other sign-in ways.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    private static final String TAG = "PhoneNumberAuth";
    /** Code reported for "no carrier environment"; callers treat it like any other failure. */
    public static final String CODE_NO_ENVIRONMENT = "600008";

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;
    private boolean loggerEnabled;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public boolean checkEnvAvailable() {
        return false;
    }

    public void setLoggerEnable(boolean enabled) {
        loggerEnabled = enabled;
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    /** Reports the failure to the listener on the main thread. */
    public void getLoginToken(Context context, int timeoutMillis) {
        final TokenResultListener target = listener;
        if (target == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("code", CODE_NO_ENVIRONMENT);
            result.put("msg", "no carrier environment");
        } catch (JSONException e) {
            // cannot happen with these values
        }
        final String json = result.toString();
        if (loggerEnabled) {
            Log.i(TAG, "getLoginToken: " + json);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onTokenFailed(json);
            }
        });
    }
}
