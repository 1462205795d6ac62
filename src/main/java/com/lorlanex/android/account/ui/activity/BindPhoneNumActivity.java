/*
 * Binds a phone number to an account using an SMS verification code. Entering exactly 11
 * characters enables the code request. A successful request starts a 60 second countdown that
 * keeps the button disabled, and a failed one resets it. Finish needs 11 and 6 characters after
 * trimming, then takes one of two paths chosen by the launch extras. The rebind type updates the
 * user with a joined permission list. Every other type binds the mobile to the account currently
 * logged in. On the rebind path, a successful update with a third-party bean chains into an openId
 * bind before the response reaches the login helper.
 */
package com.lorlanex.android.account.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.ThirdAddInfoBean;
import com.lorlanex.android.account.entity.ThirdLoginBindBean;
import com.lorlanex.android.account.entity.ThirdOpenIdBean;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.response.ThirdUserResponse;
import com.lorlanex.android.account.response.UserResponseRes;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.account.UserHolder;
import app.account.api.UserApiImpl;
import app.account.presenter.AccountContract;
import account.UserSession;
import app.account.login.ThirdBindContract;
import app.account.login.ThirdBindPresenter;
import app.common.AppMessage;
import app.analytics2.SensorsTracker;
import app.account.error.ApiException;
import app.html.util.LoadingDialogs;
import app.html.util.ToastUtil;
import app.route.AppInfoProvider;
import app.route.ServiceLocator;
import app.route.login.AccountService;
import app.push.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Reachable by router URI or by start and startForResult. It acts as the view for
 * ThirdBindPresenter and overrides the base login activity's handling.
 */
@RouterUri(path = "/bindPhone")
public class BindPhoneNumActivity extends BaseLoginActivity implements View.OnClickListener, ThirdBindContract.View2{
    public static final String TAG = "BindPhoneNumActivity";

    /**
     * A jumpType equal to this value selects the updateUserTags path, and makes the back arrow
     * finish without setting RESULT_OK.
     */
    public static final int TYPE_REBIND = 1;

    /**
     * 跳转过来的类型
     */
    public int jumpType;

    /**
     * 第三方数据bean
     */
    public ThirdLoginBindBean thirdBindBean;

    /**
     * 登录返回的用户bean数据
     */
    public UserResponseRes userResponse;

    public EditText etPhone;

    public EditText etVerifyCode;

    public TextView tvGetVerifyCode;

    public Button btnFinish;


    public ThirdBindPresenter presenter2;

    /**
     * True from a successful code request until the countdown finishes or an error resets it.
     * Phone edits read it so they cannot re-enable the button during a countdown.
     */
    private boolean counting;

    /**
     * Ticks once per second. The extra millisecond lets the first tick, taken right after start,
     * still divide to 60 (60001 / 1000 = 60) instead of 59.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60001, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String text = getString(R.string.get_verity_code_again, millisUntilFinished / 1000);
            tvGetVerifyCode.setText(text);
        }

        @Override
        public void onFinish() {
            resetVerifyButton();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_bind_phone_num);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Skipping the bind still reports RESULT_OK on the normal path, so the caller
                // continues; on the rebind path the screen just closes.
                if (jumpType != TYPE_REBIND) {
                    setResult(RESULT_OK);
                    SensorsTracker.trackEvent(BindPhoneNumActivity.this, "My_Login_Related_MobilePhone_Ignore");
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        etPhone = findViewById(R.id.et_phone);
        etVerifyCode = findViewById(R.id.et_verify_code);
        tvGetVerifyCode = findViewById(R.id.tv_get_verify_code);
        // Disabled until the phone field reaches 11 characters.
        tvGetVerifyCode.setEnabled(false);
        btnFinish = findViewById(R.id.btn_finish);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateFinishButtonState();
                String phoneString = etPhone.getText().toString();
                // Uses the raw length, unlike the trimmed check for Finish. An 11 character entry
                // enables the code button only while no countdown runs.
                if (phoneString.length() == 11) {
                    tvGetVerifyCode.setEnabled(!counting);
                } else {
                    tvGetVerifyCode.setEnabled(false);
                }
            }
        });
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateFinishButtonState();
            }
        });

        tvGetVerifyCode.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
        SensorsTracker.trackEvent(this, "My_Login_Related_MobilePhone");

        Intent intent = getIntent();
        // A missing extra gives 0, which selects the normal path. thirdBindBean stays null when
        // the screen is opened through start.
        jumpType = intent.getIntExtra("extra_jump_type", 0);
        thirdBindBean = (ThirdLoginBindBean)intent.getSerializableExtra("extra_jump_third_bind_bean");

        // The activity passes itself as the view, so the presenter's results come back through the
        // callbacks below.
        presenter2 = new ThirdBindPresenter(new UserApiImpl(), this);

    }

    @Override
    protected void onDestroy() {
        // Cancelled first so no tick or finish touches the views after destroy.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * The hardware back key finishes without setting a result, unlike the back arrow. Returning
     * false for every key leaves other key handling to the system.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SensorsTracker.trackEvent(this, "My_Login_Related_MobilePhone_Ignore");
            finish();
        }
        return false;
    }

    private void requestVerifyCode(String phoneNumber) {
        presenter2.updateUserField(phoneNumber, 0, "bindphone");
    }

    private void updateFinishButtonState() {
        String phoneNumber = etPhone.getText().toString().trim();
        String verifyCode = etVerifyCode.getText().toString().trim();
        // For example, a trimmed phone of 11 characters and a code of 6 enable Finish; a 5
        // character code keeps it disabled.
        if (phoneNumber.length() == 11 && verifyCode.length() == 6) {
            btnFinish.setEnabled(true);
        } else {
            btnFinish.setEnabled(false);
        }
    }

    /**
     * Ends the countdown state and restores the plain label. It enables the button whatever the
     * phone field holds.
     */
    private void resetVerifyButton() {
        counting = false;
        tvGetVerifyCode.setEnabled(true);
        tvGetVerifyCode.setText(R.string.get_verify_code);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_get_verify_code) {
            String phoneLogin = etPhone.getText().toString().trim();
            requestVerifyCode(phoneLogin);
            // Disabled right away so repeated taps cannot send another request before the reply.
            // It stays disabled through a countdown or is re-enabled by onError.
            tvGetVerifyCode.setEnabled(false);
        } else if (id == R.id.btn_finish) {
            String phone = etPhone.getText().toString().trim();
            String verifyCode = etVerifyCode.getText().toString().trim();
            if(jumpType == TYPE_REBIND){
                bindPhone(phone, verifyCode);
            }else {
                bindPhoneByLoginInfo(phone, verifyCode);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A null or empty permission set becomes an empty string. Otherwise the entries are joined
     * with commas in the set's iteration order, for example A and B give A,B.
     */
    private void bindPhone(String phone, String verifyCode) {
        AppInfoProvider provider = ServiceLocator.getAppInfoProvider();
        Set<String> permissions = provider.getPermissions(this);
        String permissionValue = "";
        if (permissions != null && permissions.size() > 0) {
            permissionValue = TextUtils.join(",", permissions);
        }
        presenter2.updateUserTags(phone, verifyCode, permissionValue, provider.getTags(this), true);
    }

    /**
     * Takes both values from the logged-in account: getUid supplies the token argument and
     * getUserId supplies the id.
     */
    private void bindPhoneByLoginInfo(String phone, String verifyCode) {

        AccountService accountService = ServiceLocator.getAccountService();
        String userToken = accountService.getUid();
        long userId = accountService.getUserId();
        presenter2.bindMobile(userId, phone, verifyCode, userToken);
    }


    @Override
    public void setPresenter(AccountContract.Presenter presenter) {

    }

    /**
     * Code 206 opens password login and still shows the server message. Errors that are not
     * ApiException show a generic bind failure.
     */
    @Override
    public void onBindError(Throwable e) {
        Log.e("BindPhoneNumActivity", "onBindPhoneFailure: ", e);
        if (e instanceof ApiException) {
            if (((ApiException) e).getCode() == 206) {
                PasswordLoginActivity.start(this);
            }
            ToastUtil.showMessageDefault(this, e.getMessage());
        } else {
            ToastUtil.showToast(this, R.string.message_bind_phone_failure);
        }
    }


    /**
     * Shows the server message or a generic failure. It then cancels the timer and resets the
     * button, so the user can request a code again.
     */
    @Override
    public void onError(Throwable e) {
        Logger.error(this, e.toString());
        if (e instanceof ApiException) {
            ToastUtil.showMessageDefault(this, e.getMessage());
        } else {
            ToastUtil.showToast(this, R.string.message_get_verify_failure);
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            resetVerifyButton();
        }
    }

    @Override
    public void onSuccess() {
        ToastUtil.showToast(this, R.string.message_get_verify_success);
        counting = true;
        countDownTimer.start();
    }

    @Override
    public void onBindSuccess(UserResponseRes userRes) {
        SensorsTracker.trackEvent(this, "My_Login_Related_MobilePhone_Success");
        User user = UserSession.getInstance().getUser();
        user.setMobileVerified(true);
        user.setMob(etPhone.getText().toString());
        UserSession.getInstance().updateUser(this, user);
        de.greenrobot.event.EventBus.getDefault().post(AppMessage.create("account_bind_phone_success", null));

        setResult(Activity.RESULT_OK);
        finish();
        ToastUtil.showToast(this, R.string.message_bind_phone_success);
    }

    @Override
    public void onUpdateSuccess(UserResponseRes userRes) {
        // The response is kept before the chained call because thirdAccountBind and
        // onThirdBindSuccess read it. Any other case goes straight to the login helper, with a
        // failure toast when unsuccessful.
        if (userRes.isSuccessful() && thirdBindBean != null) {
            this.userResponse = userRes;
            thirdAccountBind();
        } else {
            handleLoginResult(userRes, "绑定手机号码");
            if (!userRes.isSuccessful()) {
                ToastUtil.showMessageDefault(getApplicationContext(), "绑定失败，请重新尝试！");
            }
        }
    }

    @Override
    public void showLoading2() {
        LoadingDialogs.show(this);
    }

    /**
     * Builds two openId entries with the same app source: one named wechat carrying the unionId,
     * and one named by the device IMEI carrying the openId. The token and uid come from the saved
     * userResponse, so this must only run after onUpdateSuccess has stored it.
     */
    private void thirdAccountBind(){

        AppInfoProvider appInfo = ServiceLocator.getAppInfoProvider();
        List<ThirdOpenIdBean> openIds = new ArrayList<>();
        ThirdOpenIdBean wechatBean = new ThirdOpenIdBean();
        wechatBean.source = UserHolder.getUser().getAppSource();
        wechatBean.srvName = "wechat";
        wechatBean.openId = thirdBindBean.unionId;
        ThirdOpenIdBean imeiBean = new ThirdOpenIdBean();
        imeiBean.source = UserHolder.getUser().getAppSource();
        imeiBean.srvName = appInfo.getImei(this);
        imeiBean.openId = thirdBindBean.openId;
        openIds.add(wechatBean);
        openIds.add(imeiBean);
        ThirdAddInfoBean addInfoBean = new ThirdAddInfoBean();
        addInfoBean.nickName = thirdBindBean.weChatName;
        addInfoBean.avatarUrl = thirdBindBean.weChatAvatarUrl;
        presenter2.bindThirdOpenId(userResponse.data.token, userResponse.data.uid,
                openIds, addInfoBean, ServiceLocator.getAppInfoProvider().getAdId(getApplicationContext()));
    }

    @Override
    public void hideLoading2() {
        LoadingDialogs.dismiss();
    }

    @Override
    public void onUpdateError(Throwable e) {
        Log.e("BindPhoneNumActivity", "onAutoLoginFailure: ", e);
        ToastUtil.showMessageDefault(getApplicationContext(), "绑定失败，请重新尝试！");
    }

    @Override
    public void onThirdBindSuccess(ThirdUserResponse thirdUserRes) {
        // Completes login with the saved response. Only the chained path sets it, so otherwise
        // only the toast appears.
        if (userResponse != null) {
            handleLoginResult(userResponse, "绑定手机号码");
        }
        ToastUtil.showMessageDefault(getApplicationContext(), "绑定成功！");
    }

    @Override
    public void onThirdBindError(Throwable e) {
        Log.e("BindPhoneNumActivity", "onBindThirdUserFailure: ", e);
        if (e instanceof ApiException) {
            ToastUtil.showMessageDefault(getApplicationContext(), e.getMessage());
        } else {
            ToastUtil.showMessageDefault(getApplicationContext(), "绑定失败！");
        }
    }

    /**
     * Reports inactive once finishing, so results that arrive after the screen closes can be
     * ignored.
     */
    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneNumActivity.class));
    }

    /**
     * The resultCode argument is passed on as the request code for startActivityForResult.
     */
    public static void startForResult(Activity context, int jumpType, ThirdLoginBindBean thirdLoginBindBean, int resultCode) {
        Intent intent = new Intent(context, BindPhoneNumActivity.class);
        intent.putExtra("extra_jump_type", jumpType);
        intent.putExtra("extra_jump_third_bind_bean", thirdLoginBindBean);
        context.startActivityForResult(intent, resultCode);
    }
}
