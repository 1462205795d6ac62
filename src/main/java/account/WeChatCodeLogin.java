/*
 * Runs WeChat login from an authorization code. fetchWeChatUser trades the code for an access
 * token, open id and union id, then loads the profile; login then sends the id to the app's
 * account API. The ids and profile live in instance fields that the network steps fill and login
 * reads later, so login(true) relies on fetchWeChatUser having run first. Network work runs on an
 * IO thread and every callback arrives on the main thread. The LoginCallback receives success, a
 * request to bind the WeChat account, or a failure.
 */
package account;

import android.content.Context;
import android.text.TextUtils;

import com.lorlanex.android.account.entity.ThirdLoginBindBean;
import com.lorlanex.android.account.response.UserResponseRes;

import app.account.UserHolder;
import app.account.api.AccountApi;
import app.route.ServiceLocator;

import app.push.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WeChatCodeLogin {
    public String openId;
    public String unionId;
    public String nickname;
    public String avatarUrl;
    public String appId;
    public String appSecret;

    public Context context;
    public LoginCallback callback;
    public AccountApi loginApi;
    /**
     * Result code from loginWithType meaning the third-party account has no linked user yet; it
     * leads to onNeedBind instead of onLoginFailed.
     */
    public static final int CODE_NEED_BIND = 217;
    public static final int TYPE_CODE = 5;


    public WeChatCodeLogin(Context context, AccountApi loginApi,String appId, String appSecret, LoginCallback callback) {
        this.context = context;
        this.callback = callback;
        this.appId = appId;
        this.appSecret = appSecret;
        this.loginApi = loginApi;
    }

    public void fetchWeChatUser(final String code) {
        final OkHttpClient client = UserHolder.getUser().getHttpClient();
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                // The base URL can be overridden through the "app.server" system property and
                // otherwise defaults to the WeChat API host.
                String url = System.getProperty("app.server", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?appid=" + appId +
                        "&secret=" + appSecret + "&code=" + code + "&grant_type=authorization_code";
                Request request = new Request.Builder().get().url(url).build();
                try {
                    // Runs synchronously on the subscribing IO thread; any exception here ends in
                    // onError and therefore in onLoginFailed.
                    subscriber.onNext(client.newCall(request).execute().body().string());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logger.error(this, "get oauth2 error " + e);
                    subscriber.onError(e);
                }
            }
        }).flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String str) {
                try {
                    if (!TextUtils.isEmpty(str)) {
                        JSONObject jsonObject = new JSONObject(str);
                        // getString throws when a field is missing, so a reply without
                        // access_token, openid or unionid becomes an error and reaches
                        // onLoginFailed.
                        String accessToken = jsonObject.getString("access_token");
                        String openID = jsonObject.getString("openid");
                        String unionId = jsonObject.getString("unionid");
                        // Stored from the IO thread so that login and the bind data can read them
                        // later.
                        openId = openID;
                        WeChatCodeLogin.this.unionId = unionId;
                        Request r = new Request.Builder()
                                .get()
                                .url(System.getProperty("app.server", "https://api.weixin.qq.com/") + "sns/userinfo?access_token=" + accessToken + "&openid=" + openID)
                                .build();
                        return Observable.just(client.newCall(r).execute().body().string());
                    }
                } catch (Exception e) {
                    Logger.error(this, "get userinfo error " + e);
                    return Observable.error(e);
                }
                // An empty token reply emits null, which onNext ignores, so no callback fires in
                // that case.
                return Observable.just(null);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, "get token error " + e);
                        if (callback != null) {
                            callback.onLoginFailed(new UserResponseRes());
                        }
                    }

                    @Override
                    public void onNext(String str) {
                        if (!TextUtils.isEmpty(str)) {
                            // A profile that cannot be parsed is only logged; login still runs
                            // with nickname and avatar left as they were.
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                nickname = jsonObject.getString("nickname");
                                avatarUrl = jsonObject.getString("headimgurl");
                            } catch (Exception e) {
                                Logger.error(this, "get user info empty" + e);
                            }
                            login(true);
                        }
                    }
                });

    }

    /**
     * With isWeChat true, the account is looked up by type "wechat" and the union id. With false,
     * the type is the app id and the value is the open id. Both cases read fields set by
     * fetchWeChatUser, so those fields are null if it has not run.
     */
    public void login(final boolean isWeChat) {
        int appType = UserHolder.getUser().getAppType();
        String type = appId;
        String value = openId;
        if (isWeChat) {
            type = "wechat";
            value = unionId;
        }


        String deviceId = ServiceLocator.getAppInfoProvider().getDeviceId(context);

        // The first subscribeOn places the API call on the IO thread; the later subscribeOn only
        // moves the empty doOnSubscribe action to the main thread.
        loginApi.loginWithType(appType, type, value, deviceId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(new Action0() {
                @Override
                public void call() {
                }
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<UserResponseRes>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Logger.error(this, "login error " + e);
                    if (callback != null) {
                        // Transport errors report a blank response, so no server code can be read
                        // from it.
                        callback.onLoginFailed(new UserResponseRes());
                    }
                }

                @Override
                public void onNext(UserResponseRes login) {
                    if (login.isSuccessful()) {
                        if (callback != null) {
                            callback.onLoginSuccess(login, unionId);
                        }
                    } else {
                        // Code 217 hands the collected ids, nickname and avatar to onNeedBind so
                        // the caller can bind a user to this WeChat account; any other failure
                        // code goes to onLoginFailed with the server response.
                        if (login.rCode == CODE_NEED_BIND) {
                            if (callback != null) {
                                ThirdLoginBindBean threeData = new ThirdLoginBindBean();
                                threeData.openId = openId;
                                threeData.unionId = unionId;
                                threeData.weChatName = nickname;
                                threeData.weChatAvatarUrl = avatarUrl;
                                callback.onNeedBind(threeData);
                            }
                        } else {
                            if (callback != null) {
                                callback.onLoginFailed(login);
                            }
                        }
                    }
                }
            });
    }






    /**
     * Each method is called on the main thread, and only when a callback was passed to the
     * constructor.
     */
    public interface LoginCallback {
        void onLoginSuccess(UserResponseRes login, String unionId);

        void onLoginFailed(UserResponseRes login);

        void onNeedBind(ThirdLoginBindBean user);


    }
}
