/*
 * Lets a signed-in user rebind the account to a new phone number in two steps: request a
 * verification code for the typed number, then submit the number and code together. The get-code
 * button stays disabled until the phone field matches phoneRegex, and while a 60-second countdown
 * runs. The countingDown flag records that countdown, so edits to the phone field cannot re-enable
 * the button early. The confirm button is enabled only while the code field is non-empty. A
 * successful submit writes the new number into the cached session user and closes the screen, and
 * onDestroy cancels any running countdown.
 */
package com.lorlanex.android.account.ui.changephone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.ui.widget.NewEditTextLayout;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.account.api.ApiClient;
import account.ResultStatus;
import account.UserSession;
import app.analytics2.SensorsTracker;
import app.html.util.LoadingDialogs;
import app.html.util.ToastUtil;
import app.push.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ChangeToNewPhoneNumActivity extends BaseActivity implements View.OnClickListener {

    public TitleBar titleBar;
    public NewEditTextLayout phoneEditLayout;
    public EditText verifyCodeEdit;
    public TextView getCodeButton;
    public TextView sureButton;
    /**
     * True from the get-code click until the timer finishes or is cancelled; the phone watcher
     * reads it, so typing a valid number mid-countdown keeps the button disabled.
     */
    private boolean countingDown;

    /**
     * Runs 60 s with one tick per second; it is started from onClick and cancelled in onDestroy
     * via cancelCountdown.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 42500 ms remaining is shown as "42s".
            getCodeButton.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            resetGetCodeButton();
        }
    };

    /**
     * matches() requires the whole string to fit: an optional prefix of 0 or + followed by two
     * digits, then 1, two digits and eight more digits. So "13812345678" and "+8613812345678"
     * pass, while the ten-digit "1381234567" fails.
     */
    public final String phoneRegex = "([0+][0-9]{2})?(1[0-9][0-9])\\d{8}";

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangeToNewPhoneNumActivity.class));
    }

    /**
     * Sends the session user's id and passport with the typed number and code;
     * UserSession.getUser() is dereferenced directly, so a session user must already exist.
     */
    private void submitChangePhone() {
        final String phone = phoneEditLayout.getEditText().getText().toString();
        final String verifyCode = verifyCodeEdit.getText().toString();

        SensorsTracker.trackEvent(getApplicationContext(),"My_UserInfo_CellphoneNumber_clickConfirmNew");
        // The request itself runs on the io scheduler. The later subscribeOn(mainThread) makes the
        // doOnSubscribe action, which shows the loading dialog, run on the main thread, and
        // observeOn delivers results there too.
        ApiClient.getInstance().getAccountApi()
                .changePhone(UserSession.getInstance().getUser().getId(), phone, verifyCode, UserSession.getInstance().getUser().getPassport())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                            LoadingDialogs.show(ChangeToNewPhoneNumActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is dismissed only here or in onError, not in onNext, so it
                        // stays up until the stream ends either way.
                        LoadingDialogs.dismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.error(this, throwable);
                        LoadingDialogs.dismiss();
                    }

                    @Override
                    public void onNext(UserResponseRes bandageVideoCategoryDataResListBean) {
                        // A null response shows nothing to the user; the dialog is still closed by
                        // onCompleted.
                        if (bandageVideoCategoryDataResListBean != null) {
                            if (bandageVideoCategoryDataResListBean.isSuccessful()) {
                                ToastUtil.showToast(ChangeToNewPhoneNumActivity.this.getApplicationContext(), R.string.rebind_phone_success_notice);
                                User user = UserSession.getInstance().getUser();
                                // Changes the cached user's number in place and persists it
                                // through updateUser, so other screens reading UserSession see the
                                // new number without refetching.
                                user.setMob(phone);
                                UserSession.getInstance().updateUser(getApplicationContext(), user);
                                ChangeToNewPhoneNumActivity.this.finish();
                            } else {
                                // Shows rMsg and rCode joined by a colon, e.g. rMsg "busy" with
                                // rCode 5 gives "busy:5". When rMsg is empty, it shows the
                                // ResultStatus text for the code instead.
                                ToastUtil.showError(ChangeToNewPhoneNumActivity.this.getApplicationContext(), TextUtils
                                        .isEmpty(bandageVideoCategoryDataResListBean.rMsg) ? ResultStatus
                                        .getMessage(bandageVideoCategoryDataResListBean.rCode) :
                                        bandageVideoCategoryDataResListBean.rMsg + ":" + bandageVideoCategoryDataResListBean.rCode);
                            }
                        }
                    }
                });
    }

    /**
     * Besides stopping the timer, this resets the button text and clears countingDown through
     * resetGetCodeButton.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            resetGetCodeButton();
        }
    }

    /**
     * Asks the server to send a code to the typed number, passing 0L and "bindphone" as the other
     * arguments; unlike submit, a transport error here is reported with a toast.
     */
    private void requestVerifyCode() {
        String phone = phoneEditLayout.getEditText().getText().toString();
        ApiClient.getInstance().getAccountApi()
                .updateUserField(phone, 0L, "bindphone")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtil.showToast(getApplicationContext(), R.string.register_get_verify_code_error);
                        Logger.error(this, throwable);
                    }

                    @Override
                    public void onNext(UserResponseRes res) {
                        if (res != null) {
                            if (res.isSuccessful()) {
                                ToastUtil.showToast(getApplicationContext(), R.string.send_verify_code_success_notice);
                            } else {
                                ToastUtil.showError(getApplicationContext(), TextUtils
                                        .isEmpty(res.rMsg) ? ResultStatus
                                        .getMessage(res.rCode) :
                                        res.rMsg + ":" + res.rCode);
                            }
                        }
                    }
                });
    }

    /**
     * Shared by the timer's onFinish and cancelCountdown; clearing countingDown lets the phone
     * watcher enable the button again on later edits.
     */
    private void resetGetCodeButton() {
        countingDown = false;
        getCodeButton.setEnabled(true);
        getCodeButton.setText(getResources().getString(R.string.re_get_verify_code_btn_text));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // The countdown starts and the button is disabled before the request is sent, so the full
        // 60 s runs even when the request fails.
        if (id == R.id.change_to_new_phone_num_get_code_btn_view) {
            if (countDownTimer != null) {
                countDownTimer.start();
                countingDown = true;
                getCodeButton.setEnabled(false);
            }
            requestVerifyCode();
        } else if (id == R.id.change_to_new_phone_num_sure_view) {
            submitChangePhone();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_change_to_new_phone_num);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setBottomViewVisibility(4);
        phoneEditLayout = (NewEditTextLayout) findViewById(R.id.change_to_new_phone_edit_text_view);
        verifyCodeEdit = (EditText) findViewById(R.id.change_to_new_phone_num_verify_code_view);
        getCodeButton = (TextView) findViewById(R.id.change_to_new_phone_num_get_code_btn_view);
        // Starts disabled; only the phone watcher enables it, once the number matches phoneRegex.
        getCodeButton.setEnabled(false);
        sureButton = (TextView) findViewById(R.id.change_to_new_phone_num_sure_view);
        phoneEditLayout.setIsShowVisible(false);
        phoneEditLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit: a non-matching number always disables the button, and a
                // matching one enables it only when no countdown is running.
                if (!phoneEditLayout.getEditText().getText().toString().matches(phoneRegex)) {
                    getCodeButton.setEnabled(false);
                    getCodeButton.setEnabled(false);
                } else {
                    getCodeButton.setEnabled(!countingDown);
                    getCodeButton.setEnabled(!countingDown);
                }
            }
        });

        phoneEditLayout.getEditText().setHint(R.string.change_new_phone_edit_hint);
        verifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty code enables confirm; no length or format check is applied here.
                if (!TextUtils.isEmpty(verifyCodeEdit.getText().toString())) {
                    sureButton.setEnabled(true);
                } else {
                    sureButton.setEnabled(false);
                }
            }
        });

        getCodeButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer here prevents further onTick or onFinish calls from touching this
        // activity's views after it is destroyed.
        cancelCountdown();
    }

}
