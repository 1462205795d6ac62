// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth), which no registry serves: receives the
// sign-in result as a JSON string (see TokenRet).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
