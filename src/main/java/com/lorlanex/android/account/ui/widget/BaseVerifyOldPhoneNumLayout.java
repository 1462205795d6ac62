/*
 * Reusable block that shows the bound phone number, a code input and a send-code button with a
 * 60-second countdown. The host injects a CompositeSubscription, an operation string and
 * optionally an application context; without the subscription holder, taps on the button do
 * nothing. A tap disables the button, starts the timer and requests a code for the session user. A
 * transport error or an unsuccessful result cancels the timer and restores a retry label, while
 * success leaves the countdown running. Each edit of the code field is reported to an
 * OnOldPhoneNumChangeListener as empty or non-empty.
 */
package com.lorlanex.android.account.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.response.UserResponseRes;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.account.api.ApiClient;
import account.ResultStatus;
import account.UserSession;
import app.html.util.Preconditions;
import app.html.util.ToastUtil;
import app.push.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 个人中心（我的）-修改手机号1-验证已绑定的手机号
 */

public class BaseVerifyOldPhoneNumLayout extends LinearLayout {
    /**
     * canInput is true whenever the code field holds at least one character, whitespace included.
     */
    public interface OnOldPhoneNumChangeListener {
        void onInputChanged(boolean canInput);
    }
    public OnOldPhoneNumChangeListener listener;
    public TextView phoneNumView, getCodeButton;
    public EditText verifyCodeEdit;
    public CompositeSubscription subscriptions;
    public Context applicationContext;
    /**
     * Passed as the third argument of updateUserField and checked in sendVerifyCode, so the host
     * must set it before the first send.
     */
    public String smsCodeOpt;

    public BaseVerifyOldPhoneNumLayout(Context context) {
        this(context, null);
    }

    public BaseVerifyOldPhoneNumLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; countDownTimer already exists at this point, because field
     * initialisers run before the constructor body.
     */
    public BaseVerifyOldPhoneNumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setOnOldPhoneNumChangeListener(OnOldPhoneNumChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Inflated with attachToRoot true, so the inflated views sit under this LinearLayout and are
     * found with this.findViewById.
     */
    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.account_base_verify_old_phone_num_layout, this, true);

        phoneNumView = (TextView) this.findViewById(R.id.base_verify_old_phone_num_view);
        verifyCodeEdit = (EditText) this.findViewById(R.id.base_verify_old_phone_num_verify_code_view);
        getCodeButton = (TextView) this.findViewById(R.id.base_verify_old_phone_num_get_code_btn_view);

        getCodeButton.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // With no subscription holder injected the tap does nothing: the button stays
                // enabled and no timer starts.
                if (subscriptions != null) {
                    // The button stays disabled until the timer finishes or a failure calls
                    // stopCountdown, which blocks repeat sends within the 60 seconds.
                    getCodeButton.setEnabled(false);
                    countDownTimer.start();
                    sendVerifyCode();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        verifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read from the field rather than from s; both hold the same text once the change
                // is applied.
                String verifyCode = verifyCodeEdit.getText().toString();
                // Every edit reports the current state, so the listener receives repeated true
                // values while the user types.
                if (listener != null) {
                    if (!TextUtils.isEmpty(verifyCode)) {
                        listener.onInputChanged(true);
                    } else {
                        listener.onInputChanged(false);
                    }
                }
            }
        });
    }

    private void sendVerifyCode() {
        // Requires the host to have called setSmsCodeOpt before any send.
        Preconditions.checkNotNull(smsCodeOpt, "短信验证码 optStr 不能为空");
        // Requests a code for the session user's id; the call runs on io, callbacks return on the
        // main thread, and the subscription joins the host's holder so the host can cancel it.
        subscriptions.add(ApiClient.getInstance().getAccountApi().updateUserField("", UserSession.getInstance().getUser().getId(), smsCodeOpt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error shows a generic failure toast and frees the button for
                        // another attempt.
                        ToastUtil.showToast(getApplicationContext(), R.string.register_get_verify_code_error);
                        Logger.logError(this, e);
                        BaseVerifyOldPhoneNumLayout.this.stopCountdown();
                    }

                    @Override
                    public void onNext(UserResponseRes objectModel) {
                        // A null response is ignored and the countdown keeps running.
                        if (objectModel != null) {
                            if (objectModel.isSuccessful()) {
                                // On success the button keeps counting down until onFinish.
                                ToastUtil.showToast(getApplicationContext(), R.string.send_verify_code_success_notice);
                            } else {
                                // Same message rule as the host screen: ResultStatus text for
                                // rCode when rMsg is empty, else rMsg, a colon and rCode; the
                                // button is then freed for a retry.
                                ToastUtil.showMessageDefault(getApplicationContext(), TextUtils.isEmpty(objectModel.rMsg) ? ResultStatus.getMessage(objectModel.rCode) : (objectModel.rMsg + ":" + objectModel.rCode));
                                BaseVerifyOldPhoneNumLayout.this.stopCountdown();
                            }
                        }
                    }
                }));
    }

    public TextView getPhoneNumView() {
        return phoneNumView;
    }

    public EditText getPhoneCodeEditTextView() {
        return verifyCodeEdit;
    }

    public TextView getPhoneGetCodeBtnView() {
        return getCodeButton;
    }

    /**
     * Counts 60 seconds in 1-second steps. Each tick shows whole seconds left by integer division,
     * e.g. 45800 ms left displays "45s".
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            getCodeButton.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Reached only when the full 60 seconds pass without a cancel.
            resetCodeButton();
        }
    };

    /**
     * Cancels the remaining ticks before restoring the button, so no later tick overwrites the
     * retry label.
     */
    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            resetCodeButton();
        }
    }

    /**
     * Used both by the normal finish and by the early stop, so both leave the button enabled with
     * the same label.
     */
    private void resetCodeButton() {
        getCodeButton.setEnabled(true);
        getCodeButton.setText(getResources().getString(R.string.re_get_verify_code_btn_text));
    }

    public void setCompositeSubscription(CompositeSubscription subscriptions){
        this.subscriptions = subscriptions;
    }

    public void setApplicationContext(Context applicationContext){
        this.applicationContext = applicationContext;
    }

    public Context getApplicationContext(){
        // Falls back to the view's own context when no application context was injected.
        return applicationContext == null ? getContext() : applicationContext;
    }

    public void setSmsCodeOpt(String optStr){
        this.smsCodeOpt = optStr;
    }
}
