package account;

import app.common.AppMessage;
import g.a.a.c;

public class AccountEvents {
    public static void postLoginSuccess() {
        c.e().d(AppMessage.create("account_login_success", null));
    }

    public static void postAutoLoginSuccess() {
        c.e().d(AppMessage.create("account_auto_login_success", null));
    }

    public static void postLoginSuccessWith(Object arg, Object what) {
        c.e().d(AppMessage.create("account_login_success", arg).setExtra(what));
    }
}
