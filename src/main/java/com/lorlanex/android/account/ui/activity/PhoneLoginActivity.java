/*
 * Phone-number login screen with three routes: requesting an SMS code, switching to password
 * login, and WeChat authorization. The code request goes through an AccountPresenter, and its
 * success callback opens the code-entry screen with the typed number. WeChat login sends an auth
 * request through the WeChat SDK. A broadcast receiver registered in onCreate takes the returned
 * code and hands it to WeChatCodeLogin, using the same UserApiImpl that backs the presenter. An
 * EventBus subscription closes this screen with RESULT_OK whenever a login-success message
 * arrives, so onDestroy must undo both registrations made in onCreate.
 */
package com.lorlanex.android.account.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.ThirdLoginBindBean;
import com.lorlanex.android.account.response.UserResponseRes;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import account.AccountPrefs;
import account.LoginAgreementText;
import account.WeChatCodeLogin;
import app.account.AppConfig;
import app.account.api.AccountApi;
import app.account.api.UserApiImpl;
import app.account.presenter.AccountContract;
import app.account.presenter.AccountPresenter;
import app.analytics2.SensorsTracker;
import app.analytics2.SensorsTracker;
import app.common.AppMessage;
import app.html.util.LoadingDialogs;
import app.html.util.ToastUtil;
import app.html.util.ViewClickTracker;
import app.account.error.ApiException;
import app.route.AppInfoProvider;
import app.route.RouteNavigator;
import app.route.ServiceLocator;
import de.greenrobot.event.EventBus;
import app.push.Logger;

/**
 * Describe : 手机号快速登录页面
 */
@RouterUri(path = "/phoneLogin")
public class PhoneLoginActivity extends OneKeyLoginActivity implements AccountContract.View2 {
    public static final String TAG = "PhoneLoginActivity";

    private CheckBox protocolCheckBox;

    private TextView verifyCodeButton;
    private EditText phoneEdit;
    private AccountPresenter verifyCodePresenter;
    private AccountApi loginPresenter;

    /**
     * 微信登录
     */
    private BroadcastReceiver wxLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The code arrives in the extra_wx_code_result extra. A new WeChatCodeLogin is built
            // for each broadcast, with device values from AppInfoProvider and wxLoginCallback to
            // receive the outcome.
            if ("action_wx_third_login".equals(intent.getAction())) {
                String weChatCode = intent.getStringExtra("extra_wx_code_result");

                AppInfoProvider appInfoProvider = ServiceLocator.getAppInfoProvider();
                new WeChatCodeLogin(getApplicationContext(), loginPresenter,
                        appInfoProvider.getImei(context),
                        appInfoProvider.getOsVersion(context),
                        wxLoginCallback
                ).fetchWeChatUser(weChatCode);
            }
        }
    };

    /**
     * Handles the outcomes of the WeChat code exchange. Success and failure both go to the base
     * class's handleLoginResult with the same source label, while an unbound account is sent to
     * the bind-phone screen.
     */
    private WeChatCodeLogin.LoginCallback wxLoginCallback = new WeChatCodeLogin.LoginCallback() {
        @Override
        public void onLoginSuccess(UserResponseRes userResponse, String unionId) {
            // The union id is stored under the returned uid before the base handler runs, so
            // userResponse.data must be non-null on this path.
            AccountPrefs.saveWeChatUnionId(getApplicationContext(), userResponse.data.uid, unionId);
            handleLoginResult(userResponse, "微信注册");
            ToastUtil.showSuccess(getApplicationContext(), "登录成功");
        }

        @Override
        public void onNeedBind(ThirdLoginBindBean bean) {
            ToastUtil.showMessageDefault(getApplicationContext(), "尚未绑定手机号，跳转至绑定手机页面");
            // Started for result from this activity, so this activity receives its outcome.
            BindPhoneNumActivity.startForResult(PhoneLoginActivity.this, 1, bean, 5);
        }

        @Override
        public void onLoginFailed(UserResponseRes userResponse) {
            handleLoginResult(userResponse, "微信注册");
        }
    };

    public static void start(Context context) {
        // Opens through RouteNavigator and not through an explicit Intent like the other login
        // screens.
        RouteNavigator.openPhoneLogin(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_phone_login);
        protocolCheckBox = (CheckBox) findViewById(R.id.checkBox);
        initProtocolTips();

        verifyCodeButton = findViewById(R.id.btn_get_verify_code);
        phoneEdit = findViewById(R.id.et_phone);
        phoneEdit.getPaint().setFakeBoldText(true);

        initListeners();

        UserApiImpl userApi = new UserApiImpl();
        // One UserApiImpl instance serves both the WeChat code exchange and the presenter that
        // requests SMS codes.
        loginPresenter = userApi;
        verifyCodePresenter = new AccountPresenter(userApi, this);

        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps cannot
        // deliver the login action to it. Older versions have no such flag and use the
        // two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxLoginReceiver,
                    new IntentFilter("action_wx_third_login"),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxLoginReceiver,
                    new IntentFilter("action_wx_third_login"));
        }

        // Paired with the unregister in onDestroy; without that call a finished activity would
        // keep receiving messages and stay referenced.
        EventBus.getDefault().register(this);

        AppConfig appConfig = AppConfig.getInstance();
        if (appConfig.isOneKeyLoginEnabled() && !AccountPrefs.isLoggedIn(this)) {
            // Posted through the phone field with a 300 ms delay, so getServicePhone runs on the
            // main thread after setup. It is skipped when one-key login is off or a user is
            // already logged in.
            phoneEdit.postDelayed(this::getServicePhone, 300L);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Matches the registration in onCreate. Unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        unregisterReceiver(wxLoginReceiver);
        super.onDestroy();
    }

    /**
     * EventBus finds this handler by its method name and parameter type. Any key other than
     * account_login_success is ignored, and a success from any sender closes the screen with
     * RESULT_OK.
     */
    public void onEvent(AppMessage msg) {
        if ("account_login_success".equals(msg.getKey())) {
            Log.i(TAG, "onEvent: new login success!");
            setResult(RESULT_OK);
            finish();
        }
    }

    private void initListeners() {

        View closeView = findViewById(R.id.iv_close);
        // INVISIBLE, unlike GONE, keeps the close button's layout space when login is required;
        // onBackPressed still leaves the screen in that mode.
        closeView.setVisibility(AppConfig.getInstance().isLoginRequired() ? View.INVISIBLE : View.VISIBLE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The user is refreshed before finishing, as in onBackPressed, so both ways of
                // leaving without logging in do the same refresh.
                ServiceLocator.getAccountService().refreshUser();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Any non-empty text enables the button; the 11-character rule is checked only on
                // click.
                if (length <= 0) {
                    // 请求验证码信息按钮置灰，不可点
                    verifyCodeButton.setEnabled(false);
                } else {
                    verifyCodeButton.setEnabled(true);
                }
            }
        });

        verifyCodeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ViewClickTracker.INSTANCE.onViewClick(v);

                // When the agreement is unchecked, neither the code request nor the getSMSCode
                // event is sent.
                if (!protocolCheckBox.isChecked()) {
                    ToastUtil.showToast(v.getContext(), R.string.account_login_protocol_message);
                } else {
                    String phoneNumber = phoneEdit.getText().toString();
                    // Only the length is checked, not whether the characters are digits. For
                    // example, 10 characters shows the require-phone toast, while 11 letters pass
                    // on to the presenter.
                    if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
                        ToastUtil.showToast(PhoneLoginActivity.this, R.string.require_phone_number);
                    } else {
                        // Requests the code with uid 0 and type login; onSuccess reads the phone
                        // field again later.
                        verifyCodePresenter.updateUserField(phoneNumber, 0L, "login");
                    }
                    // Tracked after the length check, so the event is recorded even when the
                    // number was rejected.
                    SensorsTracker.trackEvent(v.getContext(),
                            "getSMSCode",
                            "serviceType",
                            "短信登录");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.password_login_view).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                PasswordLoginActivity.start(v.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // OnClick WeChat Login View
        findViewById(R.id.iv_third_login_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!protocolCheckBox.isChecked()) {
                    ToastUtil.showToast(v.getContext(), R.string.account_login_protocol_message);
                } else {
                    SensorsTracker.trackEvent(getApplicationContext(), "Login_clickWeChat");
                    SensorsTracker.trackEvent(v.getContext(),
                            "clickLoginButton");
                    AppInfoProvider appInfoProvider = ServiceLocator.getAppInfoProvider();

                    IWXAPI api = WXAPIFactory.createWXAPI(PhoneLoginActivity.this, appInfoProvider.getImei(v.getContext()), false);
                    // If WeChat is not installed, only a toast shows and no auth request goes out.
                    if (!api.isWXAppInstalled()) {
                        ToastUtil.showMessageDefault(getApplicationContext(), "您尚未安装微信");
                    } else {
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_fth";
                        // The result does not come back here; the receiver in this class takes the
                        // code once a broadcast with action_wx_third_login delivers it.
                        api.sendReq(req);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initProtocolTips() {
        TextView tvProtocolTips = (TextView) findViewById(R.id.tv_protocol_tips);
        tvProtocolTips.setMovementMethod(LinkMovementMethod.getInstance());//保证超链接有点击事件
        tvProtocolTips.setText(LoginAgreementText.INSTANCE.buildAgreementText());
    }


    @Override
    public void setPresenter(AccountContract.Presenter presenter) {
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void showLoading2() {
        LoadingDialogs.show(this);
    }

    @Override
    public void hideLoading2() {
        LoadingDialogs.dismiss();
    }

    @Override
    public void onSuccess() {
        ToastUtil.showToast(this, R.string.message_get_verify_success);
        // Reads the phone field at callback time, so any text edited while the request was in
        // flight is what the next screen receives.
        VerifyCodeInputActivity.start2(this, phoneEdit.getText().toString());
    }

    @Override
    public void onError(Throwable e) {
        Logger.error(TAG, "onGetVerifyCodeFailure: ", e);
        // Server errors carried as ApiException show their own message; any other failure gets the
        // generic verify-failure toast.
        if (e instanceof ApiException) {
            ToastUtil.showMessageDefault(this, e.getMessage());
        } else {
            ToastUtil.showToast(this, R.string.message_get_verify_failure);
        }
    }

    @Override
    public void onBackPressed() {
        // Refreshes the user before the default back handling finishes the screen, the same as the
        // close button does.
        ServiceLocator.getAccountService().refreshUser();
        super.onBackPressed();
    }
}
