/*
 * Serves account state to the rest of the app through AccountService, registered with the router
 * under the key "account" as a singleton. Most getters read a field of the User held by
 * UserSession, so their values follow whatever user the session currently holds. Listeners are
 * kept in one list and notified from a snapshot in reverse order. openLoginPage logs the stored
 * user back in, in the background. It tries a password first, then a stored device token, then a
 * WeChat union id, and on success writes the returned user into UserSession.
 */
package app.account;

import android.content.Context;
import android.text.TextUtils;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.response.UserResponseRes;
import com.sankuai.waimai.router.annotation.RouterService;

import account.AccountEvents;
import account.AccountPrefs;
import account.AccountUtils;
import account.UserSession;
import app.account.api.AccountApi;
import app.account.api.ApiClient;
import app.account.error.ApiException;
import app.route.AppInfoProvider;
import app.route.ServiceLocator;
import app.route.login.AccountService;
import app.event.bus.EventMessage;
import app.event.bus.UiEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

@RouterService(interfaces = AccountService.class, key = "account", singleton = true)
public class AccountServiceImpl implements AccountService {

    /**
     * Keeps registration order; addLoginListener rejects null and duplicates, so each listener
     * appears at most once.
     */
    public List<LoginListener> listeners = new ArrayList<>();

    /**
     * The array copy lets a listener add or remove listeners during a callback without disturbing
     * the loop that is walking the copy.
     */
    private LoginListener[] listenerArray() {
        return listeners.toArray(new LoginListener[listeners.size()]);
    }

    @Override
    public boolean isLogin() {
        // Logged in means the passport returned by getUid is non-empty; both null and "" count as
        // logged out.
        return !TextUtils.isEmpty(getUid());
    }

    @Override
    public String getAvatar() {
        // Several getters read session fields under other names: the avatar is face, the phone is
        // secInfo and the email is secToken.
        return UserSession.getInstance().getUser().getFace();
    }

    @Override
    public String getNickname() {
        return UserSession.getInstance().getUser().getNickName();
    }

    @Override
    public String getPhone() {
        return UserSession.getInstance().getUser().getSecInfo();
    }


    @Override
    public String getName() {
        return UserSession.getInstance().getUser().getName();
    }

    @Override
    public String getEmail() {
        return UserSession.getInstance().getUser().getSecToken();
    }

    @Override
    public boolean isBindPhone() {
        return false;
    }

    @Override
    public void refreshUser() {
        LoginListener[] array = listenerArray();
        // Walks from the last registered listener to the first and calls onLoginCancelled on each.
        for (int i = array.length - 1; i >= 0; i--) {
            array[i].onLoginCancelled();
        }
    }

    @Override
    public boolean isAuthorized() {
        return UserSession.getInstance().getUser().isMobileVerified();
    }

    @Override
    public String getUid() {
        // getToken returns this same passport, so the uid and the token are always equal.
        return UserSession.getInstance().getUser().getPassport();
    }

    @Override
    public void clearSession() {
        LoginListener[] array = listenerArray();
        // Uses the same reverse walk as refreshUser, but calls onLoginSuccess on each listener;
        // the session itself is not touched.
        for (int i = array.length - 1; i >= 0; i--) {
            array[i].onLoginSuccess();
        }
    }

    @Override
    public long getUserId() {
        return UserSession.getInstance().getUser().getId();
    }

    @Override
    public void logout(Context context) {
        UserSession.getInstance().logout(context);
    }

    @Override
    public String getToken() {
        return UserSession.getInstance().getUser().getPassport();
    }

    @Override
    public void removeLoginListener(LoginListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void addLoginListener(LoginListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void openLoginPage(Context context) {
        User user = UserSession.getInstance().getUser();
        if (user == null) return;

        AccountApi accountApi = ApiClient.getInstance().getAccountApi();
        // Stays null until one of the three login ways below applies; each later way is tried only
        // if the earlier ones left it null.
        Observable<UserResponseRes> loginObservable = null;

        // 登录方式: sec
        final String sec = user.getSec();
        final String phone = user.getName();
        if (!TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(sec)) {
            // Password login needs both the user's name and sec; for example, name "a" with an
            // empty sec falls through to the token way.
            loginObservable = accountApi.loginWithPassword(phone, sec);
        }

        if (loginObservable == null) {
            String token = AccountPrefs.getDevToken(context);
            if (!TextUtils.isEmpty(token)) {
                // Second way: sends the device token stored in AccountPrefs, together with the
                // user id, through updateNickname.
                loginObservable = accountApi.updateNickname(user.getId(), token);
            }
        }

        // 微信登录: wechat
        if (loginObservable == null) {
            String unionId = AccountPrefs.getWeChatUnionId(context, user.getId());
            if (!TextUtils.isEmpty(unionId)) {
                // The WeChat way takes its user id from the UserProfile in UserHolder, not from
                // the session user read above.
                int userId = UserHolder.getUser().getUserId();
                loginObservable = accountApi.loginWithType(userId,
                        "wechat", unionId, ServiceLocator.getAppInfoProvider().getAdId(context));
            }
        }

        if (loginObservable != null) {
            // Subscribes on the io scheduler; no observeOn is applied here, so the callbacks below
            // are not moved to the main thread by this code.
            loginObservable.subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<UserResponseRes>() {
                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {
                            // Request errors are only reported; unlike a rejected response, they
                            // leave the session logged in.
                            AppInfoProvider appInfoProvider = ServiceLocator.getAppInfoProvider();
                            if (appInfoProvider != null) {
                                appInfoProvider.reportError(context, e);
                            }
                        }

                        @Override
                        public void onNext(UserResponseRes userRes) {
                            AppInfoProvider appInfoProvider = ServiceLocator.getAppInfoProvider();
                            // A response that is unsuccessful or has no data ends the session: the
                            // user is logged out, ON_LOGOT is posted on the default EventBus, and
                            // the server message is reported.
                            if (!userRes.isSuccessful() || userRes.data == null) {
                                logout(context);
                                EventMessage message = EventMessage.create(UiEvent.ON_LOGOT);
                                de.greenrobot.event.EventBus.getDefault().post(message);

                                // 上报异常
                                if (appInfoProvider != null) {
                                    appInfoProvider.reportError(context,
                                            new ApiException(userRes.getMessage()));
                                }
                                return;
                            }
                            User user = AccountUtils.toUser(userRes.data);
                            // Repeats the password-way test, so sec is reattached only when that
                            // way was used; the next openLoginPage call can then take the password
                            // way again.
                            if (!TextUtils.isEmpty(phone)
                                    && !TextUtils.isEmpty(sec)) {
                                user.setSec(sec);
                            }
                            UserSession.getInstance().updateUser(context, user);
                            AccountEvents.postAutoLoginSuccess();

                            if (appInfoProvider != null) {
                                appInfoProvider.setUserId(context, user.getId());
                            }
                        }
                    });
        }
    }
}
