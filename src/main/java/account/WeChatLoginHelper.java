/*
 * Starts WeChat authorization through the WeChat SDK. Given the returned code, it fetches the
 * token, ids and profile and packs them into a ThirdLoginBindBean. Results go to empty hook
 * methods that a subclass overrides: onStart before the request, onNeedBind with the data,
 * onLoginError on failure and onFinished on completion. Unlike WeChatCodeLogin, it never calls the
 * account API, and it reads the app id and secret from UserHolder.
 */
package account;

import android.content.Context;
import android.text.TextUtils;

import com.lorlanex.android.account.entity.ThirdLoginBindBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.account.UserHolder;
import app.html.util.ToastUtil;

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

public class WeChatLoginHelper {
    public IWXAPI wxApi;
    public String openId;
    public String unionId;
    public String weChatName;
    public String weChatAvatarUrl;

    public void startLogin(Context context) {
        // When WeChat is not installed, no request is sent and only a toast is shown; the code
        // that requestUserInfo needs comes back from WeChat for the request sent here.
        wxApi = WXAPIFactory.createWXAPI(context, UserHolder.getUser().getWeChatAppId(), false);
        if (wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for permission to read the profile, which the later userinfo
            // call depends on.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_fth";
            wxApi.sendReq(req);
        } else {
            ToastUtil.showMessageDefault(context, "您尚未安装微信");
        }
    }

    public void requestUserInfo(final String code, final Context context, final boolean isNeedFinished) {
        final OkHttpClient client = UserHolder.getUser().getHttpClient();
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                // Same token exchange as WeChatCodeLogin, with the base URL overridable through
                // the "app.server" system property.
                String url = System.getProperty("app.server", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?appid=" + UserHolder.getUser().getWeChatAppId() +
                        "&secret=" + UserHolder.getUser().getWeChatAppSecret() + "&code=" + code + "&grant_type=authorization_code";
                Request request = new Request.Builder().get().url(url).build();
                try {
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
                        String accessToken = jsonObject.getString("access_token");
                        String openID = jsonObject.getString("openid");
                        String unionId = jsonObject.getString("unionid");
                        WeChatLoginHelper.this.openId = openID;
                        WeChatLoginHelper.this.unionId = unionId;
                        Request r = new Request.Builder()
                                .get()
                                .url(System.getProperty("app.server", "https://api.weixin.qq.com/") + "sns/userinfo?access_token=" + accessToken + "&openid=" + openID)
                                .build();
                        return Observable.just(client.newCall(r).execute().body().string());
                    }
                } catch (Exception e) {
                    Logger.error(this, "get userinfo error " + e);
                    // Unlike WeChatCodeLogin, a failure here, including a missing JSON field,
                    // becomes a null item rather than an error, so it reaches onLoginError(null)
                    // through onNext.
                    return Observable.just(null);
                }
                return Observable.just(null);
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        onStart();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Rx calls onCompleted only after a normal finish, so onFinished fires after
                    // onNeedBind or onLoginError(null) but not after onError.
                    @Override
                    public void onCompleted() {
                        onFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoginError(e);
                        Logger.error(this, "get token error " + e);

                    }

                    @Override
                    public void onNext(String str) {
                        if (!TextUtils.isEmpty(str)) {
                            // A profile that fails to parse is logged and the bind data is still
                            // sent, with name and avatar as they were.
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                weChatName = jsonObject.getString("nickname");
                                weChatAvatarUrl = jsonObject.getString("headimgurl");
                            } catch (Exception e) {
                                Logger.error(this, "get user info empty" + e);
                            }
                            ThirdLoginBindBean threeData = new ThirdLoginBindBean();
                            threeData.openId = openId;
                            threeData.unionId = unionId;
                            threeData.weChatName = weChatName;
                            threeData.weChatAvatarUrl = weChatAvatarUrl;
                            onNeedBind(threeData);
                        } else {
                            // Reached for an empty token reply or for any failure in the userinfo
                            // step.
                            onLoginError(null);
                        }
                    }
                });

    }

    /**
     * These empty hooks run on the main thread; the throwable is null when the failure came
     * through onNext rather than onError.
     */
    public void onLoginError(Throwable e) {
    }


    public void onFinished() {
    }

    public void onStart() {
    }


    public void onNeedBind(ThirdLoginBindBean user) {
    }


}
