/*
 * Declares string constants that name account outcome events: login, logout and auto-login, phone
 * binding, and header, nickname and password changes. It holds no state and no methods.
 */
package app.account;

public class AccountEvents {
    public static final String LOGIN_SUCCESS = "account_login_success";
    public static final String LOGOUT_SUCCESS = "account_logout_success";
    public static final String AUTO_LOGIN_SUCCESS = "account_auto_login_success";
    public static final String BIND_PHONE_SUCCESS = "account_bind_phone_success";
    public static final String CHANGE_HEADER_SUCCESS = "account_change_header_success";
    public static final String CHANGE_NICKNAME_SUCCESS = "account_change_nickname_success";
    public static final String CHANGE_PASSWORD_SUCCESS = "account_change_password_success";


}
