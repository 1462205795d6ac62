/*
 * Password reset in two server steps, keyed by a uid. Tapping the code button calls sendCode with
 * the phone number. onCodeSent stores the returned uid and calls updateUserField with type
 * resetpwd, and onSuccess starts a 60-second countdown during which the counting flag blocks new
 * requests. A watcher enables the finish button once the code has six characters and the password
 * at least six; the click sends uid, code and new password to verifyMobile only after uid is set
 * and the phone and password pass their checks. The error callbacks re-enable the code button and
 * show either the server message or a generic toast.
 */
package com.lorlanex.android.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.account.api.UserApiImpl;
import app.account.login.ChangeMobileContract;
import app.account.login.ProfilePresenter;
import app.account.presenter.AccountContract;
import app.analytics2.SensorsTracker;
import app.html.util.LoadingDialogs;
import app.html.util.ToastUtil;
import app.account.error.ApiException;
import app.route.ServiceLocator;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe : 重置密码页面
 */
public class ResetPasswordActivity extends BaseActivity implements ChangeMobileContract.View2 {
    public static final String TAG = "ResetPasswordActivity";
    /**
     * Six to twenty characters of digits, ASCII letters or underscore, and Pattern.matches
     * requires the whole string to match. For example, abc_123 passes, abc-12 fails on the hyphen,
     * and a 21-character string fails on length.
     */
    public static final String PASSWORD_REGEX = "[\\dA-Za-z_]{6,20}";

    private EditText phoneEdit;
    private TextView verifyCodeButton;
    private EditText verifyCodeEdit;
    private EditText passwordEdit;
    private TextView finishButton;
    private CountDownTimer countDownTimer;
    /**
     * True from when onSuccess starts the timer until onFinish; while it is true, the phone
     * watcher keeps the code button disabled.
     */
    private boolean counting;

    private ProfilePresenter presenter;
    /**
     * Zero until onCodeSent stores the server's uid; the finish click refuses to submit while it
     * is not positive.
     */
    private long uid;

    public static void start(Context context) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_reset_password);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        phoneEdit = (EditText) findViewById(R.id.et_phone);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        verifyCodeEdit = (EditText) findViewById(R.id.et_verify_code);
        verifyCodeButton = (TextView) findViewById(R.id.tv_get_verify_code);
        // Both buttons start disabled, and the watchers below enable them once the input is long
        // enough.
        verifyCodeButton.setEnabled(false);
        finishButton = (TextView) findViewById(R.id.btn_finish);
        finishButton.setEnabled(false);

        countDownTimer = new CountDownTimer(60001, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division turns the remaining milliseconds into whole seconds; for
                // example, 42,300 ms shows 42.
                verifyCodeButton.setText(getString(R.string.get_verity_code_again, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Clearing the flag before enabling the button lets later phone edits enable it
                // again.
                counting = false;
                verifyCodeButton.setEnabled(true);
                verifyCodeButton.setText(R.string.get_verify_code);
            }
        };

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled exactly at 11 characters and not while counting; 10 or 12 leave it disabled.
                verifyCodeButton.setEnabled(!counting && s.length() == 11);
            }
        });

        verifyCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String phoneNumber = phoneEdit.getText().toString();
                presenter.sendCode(phoneNumber);
                // Disabled at once so repeated taps cannot send duplicate requests. The error
                // callbacks or the timer's onFinish turn it back on.
                verifyCodeButton.setEnabled(false);
                SensorsTracker.trackEvent(v.getContext(),
                        "getSMSCode",
                        "serviceType",
                        "找回密码");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        passwordEdit.addTextChangedListener(textWatcher);
        verifyCodeEdit.addTextChangedListener(textWatcher);

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // uid stays 0 until onCodeSent has run, so submitting before that shows the
                // phone-check failure toast.
                if (uid > 0) {
                    String phoneNumber = phoneEdit.getText().toString();
                    String verifyCode = verifyCodeEdit.getText().toString();
                    String password = passwordEdit.getText().toString();
                    // The phone length is checked first and then the password pattern, and each
                    // failure moves focus to the field at fault. The code length is enforced only
                    // by the watcher.
                    if (phoneNumber.length() != 11) {
                        ToastUtil.showToast(v.getContext(), R.string.require_phone_number);
                        phoneEdit.requestFocus();
                    } else if (!Pattern.matches(PASSWORD_REGEX, password)) {
                        ToastUtil.showToast(v.getContext(), R.string.require_password);
                        passwordEdit.requestFocus();
                    } else {
                        presenter.verifyMobile(uid, verifyCode, password);
                    }
                } else {
                    ToastUtil.showToast(v.getContext(), R.string.message_phone_check_failure);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Assigned last in onCreate; the click listeners above reach it only when tapped, by which
        // time it is set.
        presenter = new ProfilePresenter(new UserApiImpl(), this);
    }

    /**
     * Shared by the code and password fields. For example, code 123456 with password abcde keeps
     * the button disabled until a sixth password character is typed. Only a minimum length is
     * checked here, so a password over 20 characters enables the button but is rejected by
     * PASSWORD_REGEX on click.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String verifyCode = verifyCodeEdit.getText().toString();
            String password = passwordEdit.getText().toString();
            if (verifyCode.length() == 6 && password.length() >= 6) {
                finishButton.setEnabled(true);
            } else {
                finishButton.setEnabled(false);
            }
        }
    };

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void setPresenter(AccountContract.Presenter presenter) {

    }

    @Override
    public void onDestroy() {
        // Stops ticks that would otherwise keep updating the button after the activity is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }


    @Override
    public void onMobileVerified(UserResponseRes userResponse) {
        ToastUtil.showToast(getApplicationContext(), R.string.message_reset_password_success);
        finish();
    }

    @Override
    public void onMobileError(Throwable e) {
        Log.e(TAG, "onResetPasswordFailure: ", e);
        if (e instanceof ApiException) {
            ToastUtil.showMessageDefault(getApplicationContext(), e.getMessage());
        } else {
            ToastUtil.showToast(getApplicationContext(), R.string.message_reset_password_failure);
        }
    }

    @Override
    public void onCodeSent(UserResponseRes userResponseRes) {
        // Keeps the uid for the later verifyMobile call, then passes null for the phone, the
        // stored uid, and type resetpwd.
        uid = userResponseRes.data.uid;
        presenter.updateUserField(null, uid, "resetpwd");
    }

    @Override
    public void onCodeError(Throwable e) {
        Log.e(TAG, "onCheckUserExistFailure: ", e);
        // Re-enables the code button that was disabled on click, so the user can retry.
        verifyCodeButton.setEnabled(true);
        if (e instanceof ApiException) {
            ToastUtil.showMessageDefault(getApplicationContext(), e.getMessage());
        } else {
            ToastUtil.showToast(getApplicationContext(), R.string.account_unknown_exception);
        }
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
    public JSONObject getTrackProperties() throws JSONException {
        // A new object is built on each call; a JSONException from put reaches the caller through
        // the declared throws.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("examinationID", ServiceLocator.getAppInfoProvider().getAdId(getApplicationContext()));
        return jsonObject;
    }

    @Override
    public void onSuccess() {
        // The flag is set before the timer starts, so the phone watcher cannot re-enable the
        // button during the countdown.
        counting = true;
        countDownTimer.start();
        verifyCodeEdit.requestFocus();
        ToastUtil.showToast(getApplicationContext(), R.string.message_get_verify_success);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onGetVerifyCodeFailure: ", e);
        // The countdown never started on this path, so counting stays false and re-enabling the
        // button allows an immediate retry.
        verifyCodeButton.setEnabled(true);
        if (e instanceof ApiException) {
            ToastUtil.showMessageDefault(getApplicationContext(), e.getMessage());
        } else {
            ToastUtil.showToast(getApplicationContext(), R.string.message_get_verify_failure);
        }
    }
}
