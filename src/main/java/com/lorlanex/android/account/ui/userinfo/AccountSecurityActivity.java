/*
 * Shows and edits the signed-in user's account security settings: phone number, password, WeChat
 * binding, copying the numeric user id shown as the 学号, and account cancellation. onCreate binds
 * the views and registers a receiver for the WeChat authorization code. When a passport exists, it
 * also fills in the phone and id and calls fetchUserInfo, which zips two account API calls, caches
 * the results and renders the WeChat row. The field thirdUserInfo is shared state: non-null means
 * bound, and it decides both what the WeChat row shows and whether tapping it unbinds or starts
 * binding. Binding runs WeChat login through loginListener, whose onNeedBind calls
 * requestBindWechat; unbinding goes through a confirm dialog into doUnbindWechat.
 */
package com.lorlanex.android.account.ui.userinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.ThirdAddInfoBean;
import com.lorlanex.android.account.entity.ThirdLoginBindBean;
import com.lorlanex.android.account.entity.ThirdOpenIdBean;
import com.lorlanex.android.account.entity.ThirdUserInfoArrayBean;
import com.lorlanex.android.account.entity.ThirdUserInfoArrayBean.ThirdUserInfoBean;
import com.lorlanex.android.account.response.ThirdUserInfoArrayRes;
import com.lorlanex.android.account.response.ThirdUserResponse;
import com.lorlanex.android.account.response.UserBaseRes;
import com.lorlanex.android.account.response.UserInfoBeanResponse;
import com.lorlanex.android.account.ui.activity.AccountCancellationActivity;
import com.lorlanex.android.account.ui.modifypassword.ModifyPasswordActivity;
import com.lorlanex.android.account.ui.verifyphone.VerifyOldPhoneNumActivity;
import com.lorlanex.android.platform.BaseActivity;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.google.gson.Gson;
import app.account.UserHolder;
import app.account.api.AccountApi;
import app.account.api.ApiClient;
import account.AccountPrefs;
import account.ResultStatus;
import account.UserSession;
import account.WeChatLoginHelper;
import app.analytics2.SensorsTracker;
import app.ui.common.CommonDialog2;
import app.html.util.ClipboardUtil;
import app.html.util.LoadingDialogs;
import app.html.util.NetworkUtils;
import app.html.util.ToastUtil;
import app.route.RouteNavigator;
import app.route.ServiceLocator;
import app.route.login.LoginInterceptor;
import app.push.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 账户安全页面：修改手机号、密码，绑定、解绑微信，复制学号，注销账户
 */
@RouterUri(path = {"/accountSecurity"}, interceptors = LoginInterceptor.class)
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {

    // Views found in onCreate; phoneNumView and xuehaoText are filled only when the session has a
    // passport, and wechatView is the text that showWechatName rewrites on every binding change.
    public TextView phoneNumView;
    public View xuehaoLayout;
    public TextView xuehaoText;
    public TextView wechatView;
    public TextView cancellationView;

    // 三方绑定信息，数据为空则表示尚未绑定
    public ThirdUserInfoBean thirdUserInfo;

    // WeChat login callbacks: onClick calls startLogin and wxCodeReceiver calls requestUserInfo,
    // and onNeedBind hands the collected WeChat identity to requestBindWechat.
    public WeChatLoginHelper loginListener = new WeChatLoginHelper() {
        @Override
        public void onNeedBind(ThirdLoginBindBean bean) {
            // 构建需要绑定的三方OpenId列表，包括微信UnionId和对应环境的OPENID
            List<ThirdOpenIdBean> openIdList = new ArrayList<>();
            // Two open-id entries are sent, both tagged with the app source: one under the fixed
            // service name "wechat" carrying the unionId, one under the environment's service name
            // carrying the openId.
            ThirdOpenIdBean unionIdBean = new ThirdOpenIdBean();
            unionIdBean.source = UserHolder.getUser().getAppSource();
            unionIdBean.srvName = "wechat";
            unionIdBean.openId = bean.unionId;
            ThirdOpenIdBean openIdBean = new ThirdOpenIdBean();
            openIdBean.source = UserHolder.getUser().getAppSource();
            openIdBean.srvName = UserHolder.getUser().getWeChatSrvName();
            openIdBean.openId = bean.openId;
            openIdList.add(unionIdBean);
            openIdList.add(openIdBean);

            // 构建微信附加信息
            ThirdAddInfoBean addInfoBean = new ThirdAddInfoBean();
            addInfoBean.nickName = bean.weChatName;
            addInfoBean.avatarUrl = bean.weChatAvatarUrl;

            // 构建第三方用户信息
            ThirdUserInfoArrayBean.ThirdUserInfoBean newUserInfo = new ThirdUserInfoArrayBean.ThirdUserInfoBean();
            // This local record stands in for the server's binding until the next fetch; it
            // becomes thirdUserInfo on success, so a later unbind sends its source, openId (here
            // the unionId) and srvName to checkUserBase.
            newUserInfo.uid = UserSession.getInstance().getUser().getId();
            newUserInfo.openId = bean.unionId;
            // Same source value 8 that fetchUserInfo looks for among the returned third-party
            // records.
            newUserInfo.source = 8;
            newUserInfo.srvName = UserHolder.getUser().getWeChatSrvName();

            requestBindWechat(openIdList, addInfoBean, newUserInfo);
        }

        @Override
        public void onStart() {
            // The loading dialog spans the whole login exchange and is closed by onFinished or
            // onLoginError; requestBindWechat opens and closes its own dialog separately.
            LoadingDialogs.show(AccountSecurityActivity.this);
        }

        @Override
        public void onFinished() {
            LoadingDialogs.dismiss();
        }

        @Override
        public void onLoginError(Throwable e) {
            ToastUtil.showMessageDefault(getApplicationContext(), "微信信息获取失败！");
            LoadingDialogs.dismiss();
            Logger.logError(this, e);
        }
    };

    // 微信登录结果监听器
    public BroadcastReceiver wxCodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the code extra is absent, null is passed on unchanged; only broadcasts matching
            // the action registered in registerWxReceiver arrive here.
            String wxCode = intent.getStringExtra("extra_wx_code_result");
            // 用微信返回的code继续三方登录流程
            if (loginListener != null) {
                loginListener.requestUserInfo(wxCode, getApplicationContext(), false);
            }
        }
    };

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Phone and password rows both require a verified mobile; otherwise the user gets a toast
        // and is routed to bind a phone instead of opening the editor.
        if (v.getId() == R.id.user_info_change_phone_num_layout_view) {
            SensorsTracker.trackEvent(getApplicationContext(), "My_UserInfo_clickCellphoneNumber");
            if (UserSession.getInstance().getUser().isMobileVerified()) {
                SensorsTracker.trackEvent(getApplicationContext(), "My_clickUserInfo");
                VerifyOldPhoneNumActivity.start4(this);
            } else {
                ToastUtil.showMessageDefault(getApplicationContext(), "手机尚未绑定，请先绑定手机");
                RouteNavigator.openBindPhone(AccountSecurityActivity.this);
            }
        } else if (v.getId() == R.id.user_info_change_pass_layout_view) {
            if (UserSession.getInstance().getUser().isMobileVerified()) {
                SensorsTracker.trackEvent(getApplicationContext(), "My_UserInfo_clickPassword");
                ModifyPasswordActivity.start3(this);
            } else {
                ToastUtil.showMessageDefault(getApplicationContext(), "手机尚未绑定，请先绑定手机，再进行密码修改");
                RouteNavigator.openBindPhone(AccountSecurityActivity.this);
            }
        } else if (v.getId() == R.id.user_info_wechat_layout_view) {
            // 微信已绑定，弹出“解除绑定”二级确认框
            if (thirdUserInfo != null) {
                new CommonDialog2.Builder(AccountSecurityActivity.this)
                        .setTitle("提示")
                        .setMessage(R.string.unbind_wechat_msg_notice)
                        .setLeftButton("取消", null)
                        .setRightButton("解除绑定", new CommonDialog2.DialogButtonListener() {
                            @Override
                            public void onButtonClick(CommonDialog2 dialog, int which) {
                                doUnbindWechat();
                            }
                        }).show();
            } else {
                // Not bound yet, so start WeChat login; the code comes back through wxCodeReceiver
                // and, when binding is needed, ends in requestBindWechat.
                if (loginListener != null) {
                    loginListener.startLogin(AccountSecurityActivity.this);
                }
            }
        } else if (v.getId() == R.id.ll_xuehao) {
            CharSequence text = xuehaoText.getText();
            // Copies only non-blank text, trimmed; an empty or whitespace-only id copies nothing
            // and shows no toast. Example: " 1234 " is copied as "1234".
            if (text != null && !TextUtils.isEmpty(text.toString()) && !TextUtils.isEmpty(text.toString().trim())) {
                ClipboardUtil.copyToClipboard(AccountSecurityActivity.this, text.toString().trim());
                Toast.makeText(AccountSecurityActivity.this, "学号已复制", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.tv_cancellation) {
            AccountCancellationActivity.start(this);
        }
        // Runs after every branch, including taps that did nothing, so each click on a listened
        // view is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 请求绑定微信：调用绑定接口->刷新微信绑定状态
     */
    private void requestBindWechat(List<ThirdOpenIdBean> openIdList,
                                   ThirdAddInfoBean addInfoBean,
                                   ThirdUserInfoArrayBean.ThirdUserInfoBean newUserInfo) {
        // One bind request carries the passport, user id, both open-id entries, the WeChat
        // nickname and avatar, and the device ad id.
        ApiClient.getInstance().getAccountApi()
                .bindThirdOpenId(UserSession.getInstance().getUser().getPassport(), UserSession.getInstance().getUser().getId(),
                        openIdList, addInfoBean, ServiceLocator.getAppInfoProvider().getAdId(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The later subscribeOn(mainThread) is what puts this show call on the
                        // main thread, while the earlier subscribeOn(io) governs the network
                        // request itself.
                        LoadingDialogs.show(AccountSecurityActivity.this);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ThirdUserResponse>() {
                    @Override
                    public void onCompleted() {
                        LoadingDialogs.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogs.dismiss();
                        Logger.logError(this, e);
                    }

                    @Override
                    public void onNext(ThirdUserResponse response) {
                        // Failures reaching onError only log and close the dialog; a toast appears
                        // only for a response that arrives but is not successful.
                        if (response.isSuccessful()) {
                            // 绑定成功，刷新微信名
                            thirdUserInfo = newUserInfo;
                            ToastUtil.showMessageDefault(getApplicationContext(), "微信账号绑定成功！");
                            // Must follow the assignment above, because showWechatName shows the
                            // nickname only while thirdUserInfo is non-null.
                            showWechatName(addInfoBean);
                        } else {
                            // Server text wins when present, with the code appended: rMsg "failed"
                            // and rCode 100 give "failed:100". An empty rMsg falls back to
                            // ResultStatus.getMessage(rCode).
                            ToastUtil.showMessageDefault(getApplicationContext(), TextUtils.isEmpty(response.rMsg) ?
                                    ResultStatus.getMessage(response.rCode) : response.rMsg+ ":" + response.rCode);
                        }
                    }
                });
    }

    /**
     * 执行微信解绑：调用解绑接口->清除本地微信缓存信息并刷新UI
     */
    private void doUnbindWechat() {
        // Checked first, so an offline tap neither calls the API nor changes local state.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.showMessageDefault(getApplicationContext(), "当前网络不可用");
            return;
        }
        // Only a bound state can be unbound; the request reuses the source, openId and srvName
        // held in thirdUserInfo.
        if (null != thirdUserInfo) {
            // 调用解绑接口
            ApiClient.getInstance().getAccountApi()
                    .checkUserBase(thirdUserInfo.source, thirdUserInfo.openId, thirdUserInfo.srvName,
                            UserSession.getInstance().getUser().getPassport(), UserSession.getInstance().getUser().getId())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            LoadingDialogs.show(AccountSecurityActivity.this);
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserBaseRes>() {
                        @Override
                        public void onCompleted() {
                            LoadingDialogs.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LoadingDialogs.dismiss();
                            Logger.logError(this, e);
                        }

                        @Override
                        public void onNext(UserBaseRes res) {
                            // Only a successful result changes state. Both cached entries are then
                            // overwritten with null so that loadCachedThirdInfo cannot restore the
                            // old binding later.
                            if (res.isSuccessful()) {
                                // 微信绑定-解除绑定成功
                                ToastUtil.showMessageDefault(getApplicationContext(), "解绑成功！");
                                thirdUserInfo = null;
                                // 清除本地微信信息缓存
                                AccountPrefs.saveWeChatDetailInfo(getApplicationContext(), null, UserSession.getInstance().getUser().getId());
                                AccountPrefs.saveWeChatUser(getApplicationContext(), null, UserSession.getInstance().getUser().getId());
                                // With thirdUserInfo already null, this renders the not-bound
                                // text.
                                showWechatName(null);
                            }
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflateContentView());
        // The local wechatView is the clickable row and shadows the field; the field receives the
        // text view inside it.
        View wechatView = findViewById(R.id.user_info_wechat_layout_view);
        this.wechatView = findViewById(R.id.user_info_wechat_view);
        View changePhoneView = findViewById(R.id.user_info_change_phone_num_layout_view);
        View modifyPassView = findViewById(R.id.user_info_change_pass_layout_view);
        this.phoneNumView = findViewById(R.id.user_info_phone_num_view);
        this.xuehaoText = findViewById(R.id.tv_xuehao);
        this.xuehaoLayout = findViewById(R.id.ll_xuehao);
        this.cancellationView = findViewById(R.id.tv_cancellation);

        wechatView.setOnClickListener(this);
        changePhoneView.setOnClickListener(this);
        modifyPassView.setOnClickListener(this);
        xuehaoLayout.setOnClickListener(this);
        cancellationView.setOnClickListener(this);

        // 注册微信登录结果广播；已登录则展示手机号、学号并获取微信绑定情况
        registerWxReceiver();
        // An empty passport means no usable session: phone, id and WeChat row keep their layout
        // values and no request is made.
        if (!TextUtils.isEmpty(UserSession.getInstance().getUser().getPassport())) {
            phoneNumView.setText(UserSession.getInstance().getUser().getMob());
            xuehaoText.setText(String.valueOf(UserSession.getInstance().getUser().getId()));
            fetchUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the receiver must be removed before the
        // activity goes away.
        if (wxCodeReceiver != null) {
            unregisterReceiver(wxCodeReceiver);
        }
    }

    public View inflateContentView() {
        // Inflated without a parent because setContentView in onCreate attaches it.
        return LayoutInflater.from(this).inflate(R.layout.account_activity_account_security, null);
    }

    /**
     * 获取用户信息及微信绑定状态
     */
    public void fetchUserInfo() {
        // Both queries pass the source value 8 and are zipped, so the combiner runs once with one
        // result from each.
        AccountApi api = ApiClient.getInstance().getAccountApi();
        // 查询用户信息（微信附加信息）
        Observable.zip(
                api.getUserInfo(UserSession.getInstance().getUser().getPassport(), UserSession.getInstance().getUser().getId(), 8)
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends UserInfoBeanResponse>>() {
                            @Override
                            public Observable<? extends UserInfoBeanResponse> call(Throwable throwable) {
                                return Observable.just(new UserInfoBeanResponse());
                            }
                        }),
                // 查询三方绑定信息
                api.getThirdUserInfo(UserSession.getInstance().getUser().getPassport(), UserSession.getInstance().getUser().getId(), 8)
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends ThirdUserInfoArrayRes>>() {
                            @Override
                            public Observable<? extends ThirdUserInfoArrayRes> call(Throwable throwable) {
                                return null;
                            }
                        }),
                new Func2<UserInfoBeanResponse, ThirdUserInfoArrayRes, ThirdAddInfoBean>() {
                    @Override
                    public ThirdAddInfoBean call(UserInfoBeanResponse userInfoRes,
                                                 ThirdUserInfoArrayRes thirdUserInfoRes) {
                        // Runs before observeOn(mainThread). Besides returning the WeChat extra
                        // info, it sets thirdUserInfo and writes both caches that
                        // loadCachedThirdInfo reads later.
                        Gson gson = new Gson();
                        // 获取用户三方绑定信息：保存source为8的记录信息
                        if (thirdUserInfoRes.isSuccessful()
                                && thirdUserInfoRes.data != null
                                && thirdUserInfoRes.data.userInfoArr != null
                                && thirdUserInfoRes.data.userInfoArr.size() > 0) {
                            List<ThirdUserInfoBean> thirdUserInfoList = thirdUserInfoRes.data.userInfoArr;
                            // Every record with source 8 is assigned and cached in turn, so with
                            // several the last one wins: sources [3, 8, 8] keep the third entry.
                            for (ThirdUserInfoBean thirdUserInfoBean : thirdUserInfoList) {
                                if (thirdUserInfoBean.source == 8) {
                                    thirdUserInfo = thirdUserInfoBean;
                                    // 将source为8的微信绑定记录缓存到本地
                                    AccountPrefs.saveWeChatUser(getApplicationContext(),
                                            gson.toJson(thirdUserInfo), UserSession.getInstance().getUser().getId());
                                }
                            }

                            // source为8即微信查不到记录且本次三方绑定包含其他绑定记录，则取第一条记录展示
                            if (thirdUserInfo == null && thirdUserInfoList.size() > 0) {
                                // Fallback used only when no source-8 record was found; sources
                                // [3, 5] keep the source-3 entry.
                                thirdUserInfo = thirdUserInfoList.get(0);
                                AccountPrefs.saveWeChatUser(getApplicationContext(),
                                        gson.toJson(thirdUserInfo), UserSession.getInstance().getUser().getId());
                            }
                        }

                        // 拿到微信附加信息后，每次都将其缓存到本地
                        if (null != userInfoRes.data) {
                            ThirdAddInfoBean cacheWechatInfo = userInfoRes.data.thirdAddInfo;
                            if (cacheWechatInfo != null) {
                                AccountPrefs.saveWeChatDetailInfo(getApplicationContext(), gson.toJson(cacheWechatInfo), UserSession.getInstance().getUser().getId());
                            }
                            // May be null when the user has no extra info; showWechatName then
                            // shows an empty name if bound, or the not-bound text otherwise.
                            return cacheWechatInfo;
                        } else {
                            return null;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // No subscribeOn follows this call, so the show runs on the thread that
                        // subscribes, which is the caller of fetchUserInfo.
                        LoadingDialogs.show(AccountSecurityActivity.this);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ThirdAddInfoBean>() {
                    @Override
                    public void onCompleted() {
                        LoadingDialogs.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 获取失败显示缓存中的微信名
                        LoadingDialogs.dismiss();
                        Logger.logError(this, e);
                        // Falls back to the last cached binding and WeChat info, so the row still
                        // reflects something when either request fails.
                        loadCachedThirdInfo();
                    }

                    @Override
                    public void onNext(ThirdAddInfoBean thirdAddInfoBean) {
                        showWechatName(thirdAddInfoBean);
                    }
                });
    }

    // Restores thirdUserInfo and the WeChat extra info from the per-user cache on an io thread,
    // emits one value, then completes; the result is rendered on the main thread.
    private void loadCachedThirdInfo() {
        Observable.create(new Observable.OnSubscribe<ThirdAddInfoBean>() {
            @Override
            public void call(Subscriber<? super ThirdAddInfoBean> subscriber) {
                Gson gson = new Gson();
                // 读取缓存的本地绑定微信用户信息、三方绑定信息
                String weChatUserJson = AccountPrefs.getWeChatUser(getApplicationContext(), UserSession.getInstance().getUser().getId());
                // Gson returns null for a missing cache string, which leaves thirdUserInfo null
                // and the row showing not bound.
                thirdUserInfo = gson.fromJson(weChatUserJson, ThirdUserInfoBean.class);
                if (thirdUserInfo != null) {
                    // The extra info is read only when a binding exists; without a binding, null
                    // is emitted instead.
                    String weChatUserInfoStr = AccountPrefs.getWeChatDetailInfo(getApplicationContext(), UserSession.getInstance().getUser().getId());
                    ThirdAddInfoBean weChatInfo = gson.fromJson(weChatUserInfoStr, ThirdAddInfoBean.class);
                    subscriber.onNext(weChatInfo);
                } else {
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ThirdAddInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(this, e);
                    }

                    @Override
                    public void onNext(ThirdAddInfoBean thirdAddInfoBean) {
                        showWechatName(thirdAddInfoBean);
                    }
                });

    }

    // The action must match what the WeChat callback broadcasts. On Android 13 and later the
    // flagged overload is used, and RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
    public void registerWxReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_wx_third_login");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxCodeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxCodeReceiver, filter);
        }
    }

    /**
     * 展示微信绑定状态
     *
     * @param addInfoBean 微信附加信息，可为空
     */
    private void showWechatName(ThirdAddInfoBean addInfoBean) {
        // Returns early if the text view was not found in the layout.
        if (this.wechatView == null) {
            return;
        }

        // 判断thirdUserInfo是否为空以决定绑定状态：为空（未绑定），不为空（展示微信名）
        if (thirdUserInfo != null) {
            // A bound account without extra info shows an empty name rather than the not-bound
            // text.
            if (addInfoBean != null) {
                wechatView.setText(addInfoBean.nickName);
            } else {
                wechatView.setText("");
            }
            wechatView.setTextColor(Color.parseColor("#171920"));
        } else {
            wechatView.setText("尚未绑定");
            wechatView.setTextColor(Color.parseColor("#9f9f9f"));
        }
    }
}
