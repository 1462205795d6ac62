/*
 * Declares the login session contract: state checks for login and authorization, user id, profile
 * fields and token, calls that end or refresh the session, and listeners told about login success
 * or cancel. ServiceLocator resolves it under the key "account", and LoginInterceptor adds a
 * listener that removes itself when it fires.
 */
package app.route.login;

import android.content.Context;

public interface AccountService {
    interface LoginListener {

        /**
         * 登录成功
         */
        void onLoginSuccess();

        /**
         * 取消登录
         */
        void onLoginCancelled();
    }

    void openLoginPage(Context context);

    boolean isLogin();

    boolean isAuthorized();

    long getUserId();

    String getUid();

    String getName();

    String getNickname();

    String getPhone();

    String getEmail();

    boolean isBindPhone();

    String getAvatar();

    void logout(Context context);

    void clearSession();

    String getToken();

    void addLoginListener(LoginListener listener);

    void removeLoginListener(LoginListener listener);

    void refreshUser();
}
