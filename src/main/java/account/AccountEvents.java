/*
 * Posts login outcomes as sticky EventBus AppMessage events, so a subscriber that registers after
 * the post still receives the latest one.
 */
package account;

import app.common.AppMessage;
import de.greenrobot.event.EventBus;

public class AccountEvents {
    public static void postLoginSuccess() {
        EventBus.getDefault().postSticky(AppMessage.create("account_login_success", null));
    }

    public static void postAutoLoginSuccess() {
        EventBus.getDefault().postSticky(AppMessage.create("account_auto_login_success", null));
    }

    /**
     * Uses the same tag as postLoginSuccess, but carries a payload and an extra value.
     */
    public static void postLoginSuccessWith(Object arg, Object what) {
        EventBus.getDefault().postSticky(AppMessage.create("account_login_success", arg).setExtra(what));
    }
}
