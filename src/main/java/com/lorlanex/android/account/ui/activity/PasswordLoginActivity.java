/*
 * Password login screen. Both text fields share one watcher that enables the finish button only
 * while both are non-empty. A finish click is allowed only when the agreement checkbox is checked,
 * and it hands the credentials to a LoginPresenter. The presenter answers through the
 * LoginContract.View2 callbacks, which show or hide the loading dialog and then either pass the
 * response to the base class's login handling or show a generic error toast.
 */
package com.lorlanex.android.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.response.UserResponseRes;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import account.LoginAgreementText;
import app.account.api.UserApiImpl;
import app.account.login.LoginContract;
import app.account.login.LoginPresenter;
import app.analytics2.SensorsTracker;
import app.html.util.LoadingDialogs;
import app.html.util.ToastUtil;
import app.html.util.ViewClickTracker;
import app.push.Logger;

/**
 * Describe : 密码登录页面
 */
@RouterUri(path = "/passwordLogin")
public class PasswordLoginActivity extends BaseLoginActivity implements View.OnClickListener, LoginContract.View2 {
    public static final String TAG = "PasswordLoginActivity";

    private EditText usernameEdit;
    private EditText passwordEdit;
    private TextView finishButton;
    private LoginPresenter presenter3;

    private CheckBox protocolCheckBox;

    /**
     * The link movement method makes clickable spans in the agreement text respond to taps;
     * without it the links render but do nothing.
     */
    private void setupProtocolTips() {
        TextView tvProtocolTips = (TextView) findViewById(R.id.tv_protocol_tips);
        tvProtocolTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocolTips.setText(LoginAgreementText.INSTANCE.buildAgreementText());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PasswordLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_password_login);
        setupProtocolTips();
        protocolCheckBox = (CheckBox) findViewById(R.id.checkBox);

        findViewById(R.id.iv_back).setOnClickListener(this);
        finishButton = (TextView) findViewById(R.id.btn_finish);
        finishButton.setOnClickListener(this);
        findViewById(R.id.pass_login_forget_pass_view).setOnClickListener(this);


        usernameEdit = (EditText) findViewById(R.id.et_username);
        passwordEdit = (EditText) findViewById(R.id.et_password);

        // The presenter is built here and not received through setPresenter, which is left empty.
        presenter3 = new LoginPresenter(new UserApiImpl(), this);

        usernameEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Created at construction, before onCreate assigns the fields. It still works because the
     * fields are read only when text changes, after onCreate has attached it. Typing in either
     * field re-checks both; for example, a username with an empty password leaves the button
     * disabled.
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
            String password = passwordEdit.getText().toString();
            String username = usernameEdit.getText().toString();
            if (TextUtils.isEmpty(password) || TextUtils.isEmpty(username)) {
                finishButton.setEnabled(false);
            } else {
                finishButton.setEnabled(true);
            }
        }
    };

    @Override
    public boolean isActive() {
        // Becomes false once finish() has been called, so callers can tell whether the screen is
        // still usable.
        return !isFinishing();
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_finish) {
            ViewClickTracker.INSTANCE.onViewClick(v);
            // The agreement must be checked first. Otherwise only a toast shows, and neither the
            // login request nor the clickLoginButton event is sent.
            if (!protocolCheckBox.isChecked()) {
                ToastUtil.showToast(v.getContext(), R.string.account_login_protocol_message);
            } else {
                String password = this.passwordEdit.getText().toString();
                String username = this.usernameEdit.getText().toString();
                this.presenter3.login(username, password);
                SensorsTracker.trackEvent(v.getContext(), "clickLoginButton");
            }
        } else if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.pass_login_forget_pass_view) {
            ResetPasswordActivity.start(v.getContext());
        }
        // Runs after every branch, including ids that match nothing, so each click is reported
        // once to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showLoading() {
        LoadingDialogs.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss();
    }

    @Override
    public void onLoginSuccess(UserResponseRes userResponse) {
        // Reads the password field at callback time and passes it, with the registration-source
        // label, to the base class handler.
        handleLoginResultWithExtra(userResponse, passwordEdit.getText().toString(), "密码注册");
    }

    @Override
    public void onLoginError(Throwable e) {
        Logger.error(this, "onLoginFailure: ", e);
        // Every failure gets the same generic toast, and the cause goes only to the log, unlike
        // the other screens, which show an ApiException's own message.
        ToastUtil.showToast(this, R.string.account_login_unknown_exception);
    }
}
