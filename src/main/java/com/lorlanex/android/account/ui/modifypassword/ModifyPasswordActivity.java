/*
 * Lets a signed-in user set a new password after entering an SMS code for the phone number on
 * their session. onCreate binds the views, taking the code field and code button from the phone
 * verify layout, and then initViews wires text watchers and the verify layout's change callback.
 * Each of these callbacks calls updateConfirmButton, which enables the confirm button only while
 * code, new password and confirmation are all non-empty. Tapping confirm runs submitPasswordReset,
 * which checks length and match before calling the account API; on success the user is logged out,
 * an event is posted and the person tab opens. The CompositeSubscription is shared with the verify
 * layout and unsubscribed in onDestroy.
 */
package com.lorlanex.android.account.ui.modifypassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.ui.widget.BaseVerifyOldPhoneNumLayout;
import com.lorlanex.android.account.ui.widget.NewEditTextLayout;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;
import app.account.api.ApiClient;
import account.UserSession;
import app.common.AppMessage;
import app.analytics2.SensorsTracker;
import app.html.util.LoadingDialogs;
import app.html.util.ToastUtil;
import app.route.RouteNavigator;
import app.push.Logger;

import java.io.UnsupportedEncodingException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 重置密码
 */
public class ModifyPasswordActivity extends BaseActivity
        implements View.OnClickListener, BaseVerifyOldPhoneNumLayout.OnOldPhoneNumChangeListener {

    /**
     * Bounds are compared against the GB2312 byte length, so ASCII counts as one and a Chinese
     * character as two; for example "abc你好" measures 3 + 4 = 7.
     */
    public static final int MIN_PASSWORD_LENGTH = 6;
    public static final int MAX_PASSWORD_LENGTH = 20;

    public TextView phoneNumView;
    public EditText phoneCodeEditText;
    public TextView getPhoneCodeButton;
    public NewEditTextLayout newPasswordLayout;
    public NewEditTextLayout confirmPasswordLayout;
    public TextView confirmButton;
    public BaseVerifyOldPhoneNumLayout phoneVerifyLayout;

    /**
     * Handed to phoneVerifyLayout in initViews, so the layout's own requests and the password
     * update are all cancelled together in onDestroy.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Reads the fields assigned in onCreate, so it must run only after they are all bound.
     */
    private void initViews() {
        // Relies on a logged-in session user being present; the number shown is the one the code
        // is verified against.
        phoneNumView.setText(UserSession.getInstance().getUser().getMob());

        phoneVerifyLayout.setCompositeSubscription(subscriptions);
        phoneVerifyLayout.setOnOldPhoneNumChangeListener(this);
        phoneVerifyLayout.setApplicationContext(getApplicationContext());

        // The hint is formatted with the 6 and 20 bounds.
        newPasswordLayout.getEditText().setHint(getString(R.string.new_reset_pass_notice,
                MIN_PASSWORD_LENGTH, MAX_PASSWORD_LENGTH));
        newPasswordLayout.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPasswordLayout.setIsShowVisible(true);
        // Starts unchecked to match the masked transformation set just above.
        newPasswordLayout.getVisibleCheckBox().setChecked(false);
        newPasswordLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon and visibility toggle only appear while the field holds text.
                if (TextUtils.isEmpty(newPasswordLayout.getEditText().getText().toString())) {
                    newPasswordLayout.getClearImageView().setVisibility(View.INVISIBLE);
                    newPasswordLayout.getVisibleCheckBox().setVisibility(View.INVISIBLE);
                } else {
                    newPasswordLayout.getClearImageView().setVisibility(View.VISIBLE);
                    newPasswordLayout.getVisibleCheckBox().setVisibility(View.VISIBLE);
                }
                updateConfirmButton();
            }
        });
        // The confirmation layout has its toggle turned off, so the new-password toggle also
        // switches masking on the confirmation field to keep both fields in the same state.
        newPasswordLayout.setOnEditViewClickListener(new NewEditTextLayout.OnEditViewClickListener() {
            @Override
            public void onVisibleChanged(boolean isVisible) {
                if (isVisible) {
                    confirmPasswordLayout.getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    confirmPasswordLayout.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the caret back at the end of the text after the transformation change.
                confirmPasswordLayout.getEditText().setSelection(confirmPasswordLayout.getEditText().getText().length());
            }
        });

        confirmPasswordLayout.getEditText().setHint(R.string.new_reset_pass_again_notice);
        confirmPasswordLayout.setIsShowVisible(false);
        confirmPasswordLayout.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPasswordLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String textStr = confirmPasswordLayout.getEditText().getText().toString();
                if (TextUtils.isEmpty(textStr)) {
                    confirmPasswordLayout.getClearImageView().setVisibility(View.INVISIBLE);
                } else {
                    confirmPasswordLayout.getClearImageView().setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(textStr)) {
                        try {
                            // Calling setText here fires this same watcher again, so over-long
                            // text is trimmed one character per pass until it fits. Example:
                            // pasting "abcdefghij你好你好你好" gives 10 + 12 = 22 bytes, one pass drops
                            // the final "好", and 20 bytes then passes the check.
                            if (textStr.getBytes("gb2312").length > MAX_PASSWORD_LENGTH) {
                                ToastUtil.showMessageDefault(getApplicationContext(),
                                        "最大字符数超过20,一个汉字有两个字符哦~");
                                confirmPasswordLayout.getEditText().setText(textStr.substring(0, textStr.length() - 1));
                                confirmPasswordLayout.getEditText().setSelection(confirmPasswordLayout.getEditText().getText().length());
                            }
                        } catch (UnsupportedEncodingException e) {
                            // If the charset is unavailable the maximum is simply not enforced for
                            // this edit.
                            e.printStackTrace();
                        }
                    }
                }
                updateConfirmButton();
            }
        });

        confirmButton.setOnClickListener(this);
    }

    /**
     * Only checks emptiness; the minimum length and the match between the two passwords are
     * checked later, in submitPasswordReset.
     */
    private void updateConfirmButton() {
        if (TextUtils.isEmpty(phoneVerifyLayout.getPhoneCodeEditTextView().getText().toString())) {
            confirmButton.setEnabled(false);
        } else if (TextUtils.isEmpty(newPasswordLayout.getEditText().getText().toString())) {
            confirmButton.setEnabled(false);
        } else if (TextUtils.isEmpty(confirmPasswordLayout.getEditText().getText().toString())) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    /**
     * Clears the session before posting the event and navigating, so anything reacting to the
     * event already sees the user logged out.
     */
    private void finishWithSuccess() {
        UserSession.getInstance().logout(getApplicationContext());
        EventBus.getDefault().post(AppMessage.create("account_change_password_success", null));//重置密码成功

        ToastUtil.showToast(getApplicationContext(), R.string.reset_password_success);
        RouteNavigator.openPersonTab(this, true);
    }

    /**
     * 重置密码
     */
    private void submitPasswordReset() {
        String phoneCode = phoneVerifyLayout.getPhoneCodeEditTextView().getText().toString();

        final String newPassword = newPasswordLayout.getEditText().getText().toString();
        try {
            // Example: "abc你" is 5 bytes and is rejected, while "abcd你" is 6 and passes. Empty
            // input measures 0 and stops here too. If the charset is unavailable the check is
            // skipped and submission continues.
            if (newPassword.getBytes("gb2312").length < MIN_PASSWORD_LENGTH) {
                ToastUtil.showMessageDefault(getApplicationContext(),
                        "最少字符数为6,一个汉字有两个字符哦~");
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String confirmPassword = confirmPasswordLayout.getEditText().getText().toString();
        if (!TextUtils.isEmpty(newPassword) && !newPassword.equals(confirmPassword)) {
            ToastUtil.showMessageDefault(getApplicationContext(), "两次密码不一致，请重新输入");
            return;
        }

        // Recorded only once local validation has passed.
        SensorsTracker.trackEvent(getApplicationContext(), "My_UserInfo_Password_clickConfirm");

        // With two subscribeOn calls, the io scheduler nearest the source runs the request, while
        // the later main-thread subscribeOn runs doOnSubscribe, so the loading dialog is shown on
        // the UI thread. Results are delivered on the main thread.
        subscriptions.add(ApiClient.getInstance().getAccountApi()
                .updatePassword(UserSession.getInstance().getUser().getId(), phoneCode, newPassword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        LoadingDialogs.show(ModifyPasswordActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onNext(UserResponseRes data) {
                        // A null result shows nothing; the dialog is still dismissed in
                        // onCompleted.
                        if (data == null) {
                            return;
                        }
                        if (data.isSuccessful()) {
                            finishWithSuccess();
                        } else {
                            // Shows the server message and code joined by a colon, as
                            // "message:code".
                            ToastUtil.showMessageDefault(ModifyPasswordActivity.this, data.rMsg + ":" + data.rCode);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Not reached after an error, which is why onError dismisses the dialog
                        // itself.
                        LoadingDialogs.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ModifyPasswordActivity.this, R.string.reset_password_result_error);
                        LoadingDialogs.dismiss();
                        Logger.error(this, e.toString());
                    }
                }));
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the confirm button is registered with this listener, but the id is still checked
        // before submitting.
        if (v.getId() == R.id.reset_pass_sure_view) {
            submitPasswordReset();
        }
        // Runs for every click, whether or not a submission happened.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_new_reset_password);

        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setBottomViewVisibility(View.INVISIBLE);

        phoneVerifyLayout = (BaseVerifyOldPhoneNumLayout) findViewById(R.id.reset_pass_phone_num_base_layout);
        phoneVerifyLayout.setSmsCodeOpt("resetpwd");
        // The code field and code button belong to the verify layout, so phoneCodeEditText is the
        // same view that updateConfirmButton reads.
        phoneNumView = phoneVerifyLayout.getPhoneNumView();
        phoneCodeEditText = phoneVerifyLayout.getPhoneCodeEditTextView();
        getPhoneCodeButton = phoneVerifyLayout.getPhoneGetCodeBtnView();

        newPasswordLayout = (NewEditTextLayout) findViewById(R.id.reset_pass_new_pass_edit_text_layout);

        confirmPasswordLayout = (NewEditTextLayout) findViewById(R.id.reset_pass_duplicate_new_pass_edit_text_layout);

        confirmButton = (TextView) findViewById(R.id.reset_pass_sure_view);

        // Must come last, after every view field has been assigned.
        initViews();
    }

    @Override
    public void onDestroy() {
        // Cancelling the pending request first keeps its callbacks from touching the destroyed
        // activity, and the countdown is stopped for the same reason. The dialog is dismissed in
        // case a request was still in flight.
        subscriptions.unsubscribe();
        phoneVerifyLayout.countDownTimer.cancel();
        LoadingDialogs.dismiss();
        super.onDestroy();
    }

    /**
     * Starts the screen with no extras; all data comes from the current UserSession.
     */
    public static void start3(Context context) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onInputChanged(boolean isChanged) {
        updateConfirmButton();
    }
}
