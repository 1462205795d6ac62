/*
 * Second step of SMS login: it shows the phone number from the extra_phone_number extra, runs a
 * 60-second countdown on the retry view, and submits the entered code once the input reports it
 * complete. One UserApiImpl backs two presenters. AccountPresenter serves the retry click and
 * ProfileEditPresenter serves the completed code, and both call back through the View2 methods
 * below. The countdown is state shared across callbacks: it starts in onCreate, restarts in
 * onSuccess, re-enables retry in onFinish and is cancelled in onDestroy.
 */
package com.lorlanex.android.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.ui.widget.VerificationCodeEditText;

import app.account.api.UserApiImpl;
import app.account.presenter.AccountContract;
import app.account.presenter.AccountPresenter;
import app.account.login.ProfileContract;
import app.account.login.ProfileEditPresenter;
import ui.verifycode.VerifyCodeView;
import app.analytics2.SensorsTracker;
import app.account.error.ApiException;
import app.html.util.LoadingDialogs;
import app.html.util.ToastUtil;
import app.route.AppInfoProvider;
import app.route.ServiceLocator;
import app.push.Logger;

import java.util.Set;

/**
 * Implements ProfileContract.View2 so the presenters built in onCreate can report loading,
 * success, results and errors back to this screen.
 */
public class VerifyCodeInputActivity extends BaseLoginActivity implements ProfileContract.View2 {
    public static final String TAG = "VerifyCodeInputActivity";
    private VerificationCodeEditText codeInput;
    private CountDownTimer countDownTimer;
    private AccountPresenter loginPresenter;
    private ProfileEditPresenter smsPresenter;
    private String phoneNumber;
    private TextView retryView;

    @Override
    public boolean isActive() {
        // Reports the view as active until finish() has been called.
        return !isFinishing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.account_activity_verify_code_input);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerifyCodeInputActivity.this.finish();
            }
        });
        TextView descTextView = (TextView) this.findViewById(R.id.verify_code_desc_second_view);
        codeInput = (VerificationCodeEditText) this.findViewById(R.id.verify_code_input_layout);

        final Intent intent = this.getIntent();
        // Read without a null check, so a launch without the extra shows the text "null" after the
        // prefix.
        phoneNumber = intent.getStringExtra("extra_phone_number");
        descTextView.setText("验证码已发送至：" + phoneNumber);
        retryView = (TextView) this.findViewById(R.id.retry_phone_code_view);
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so repeated taps cannot send a second request; onError or the
                // countdown's onFinish enables it again.
                retryView.setEnabled(false);
                loginPresenter.updateUserField(phoneNumber, 0L, "login");
                SensorsTracker.trackEvent(v.getContext(), "getSMSCode", "serviceType", "短信登录");
            }
        });
        // Presenters are created inside onCreate, before any click can be delivered, so the
        // listeners above can use them.
        UserApiImpl userApi = new UserApiImpl();
        loginPresenter = new AccountPresenter(userApi, this);
        smsPresenter = new ProfileEditPresenter(userApi, this);
        // 60001 ms with 1000 ms steps: the first tick fires at start and shows 60001 / 1000 = 60
        // seconds. Later ticks count down from there, with integer division truncating.
        countDownTimer = new CountDownTimer(60000 + 1, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                retryView.setText(getString(R.string.get_verity_code_again, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                retryView.setEnabled(true);
                retryView.setText(getString(R.string.get_verify_code));
            }
        };
        countDownTimer.start();
        codeInput.setOnVerificationCodeChangedListener(new VerifyCodeView.OnCodeChangedListener() {
            @Override
            public void onCodeChanged(CharSequence text, int start, int lengthBefore, int count) {

            }

            @Override
            public void onCodeCompleted(CharSequence code) {
                // Stays an empty string when the provider returns null or an empty set; otherwise
                // the set is joined comma-separated, such as "a,b".
                String permissions = "";
                AppInfoProvider appInfoProvider = ServiceLocator.getAppInfoProvider();
                Set<String> permissionSet = appInfoProvider.getPermissions(VerifyCodeInputActivity.this);
                if (permissionSet != null && permissionSet.size() > 0) {
                    permissions = TextUtils.join(",", permissionSet);
                }
                smsPresenter.submit(phoneNumber, code.toString(), permissions, appInfoProvider.getTags(VerifyCodeInputActivity.this));
                SensorsTracker.trackEvent(VerifyCodeInputActivity.this, "clickSMSLoginButton");
            }
        });
        //获取焦点
        codeInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms after onCreate posts it rather than inline. It makes the input
                // focusable, focuses it and asks the input method to show the keyboard for it.
                codeInput.setFocusable(true);
                codeInput.setFocusableInTouchMode(true);
                codeInput.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(codeInput, 0);
            }
        }, 200);

    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so no later tick or finish writes to retryView.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onError(Throwable e) {
        // Retry is re-enabled at once so the user can ask again without waiting out the countdown.
        retryView.setEnabled(true);
        Logger.e(TAG, "onGetVerifyCodeFailure: ", e);
        // ApiException messages are shown as they are; any other failure gets the generic resource
        // message.
        if (e instanceof ApiException) {
            ToastUtil.showMessageDefault(this, e.getMessage());
        } else {
            ToastUtil.showToast(this, R.string.message_get_verify_failure);
        }
    }

    /**
     * Builds the intent with the extra_phone_number extra that onCreate reads.
     */
    public static void start2(Context context, String mPhoneNumber) {
        Intent intent = new Intent(context, VerifyCodeInputActivity.class);
        intent.putExtra("extra_phone_number", mPhoneNumber);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(AccountContract.Presenter presenter) {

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
        // Restarts the countdown from the top after a successful request.
        countDownTimer.start();
        ToastUtil.showToast(this, R.string.message_get_verify_success);
    }

    @Override
    public void showResult(UserResponseRes result) {
        // Login handling for the submitted code is left to BaseLoginActivity.handleLoginResult,
        // tagged with the 短信注册 source label.
        handleLoginResult(result, "短信注册");
    }

    @Override
    public void showError(Throwable e) {
        // Unlike onError, this shows a fixed message and leaves the retry view's state untouched.
        Log.e(TAG, "onAutoLoginFailure: ", e);
        ToastUtil.showToast(this, R.string.account_login_unknown_exception);
    }
}
