/*
 * Screen where the signed-in user confirms the currently bound phone number before changing it. It
 * shows the session user's number and passes the code field, the send-code button and the shared
 * CompositeSubscription to BaseVerifyOldPhoneNumLayout. The next button is enabled only while the
 * layout reports a non-empty code. Tapping next posts the user id and the trimmed code to
 * verifyOldPhoneCode. On success this screen closes and ChangeToNewPhoneNumActivity opens;
 * otherwise a server message is toasted, and onDestroy releases every request together with the
 * layout's countdown.
 */
package com.lorlanex.android.account.ui.verifyphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.ui.changephone.ChangeToNewPhoneNumActivity;
import com.lorlanex.android.account.ui.widget.BaseVerifyOldPhoneNumLayout;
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
import rx.subscriptions.CompositeSubscription;

/**
 * 个人中心_验证老手机号
 */

public class VerifyOldPhoneNumActivity extends BaseActivity implements BaseVerifyOldPhoneNumLayout.OnOldPhoneNumChangeListener
        , View.OnClickListener {
    public TextView nextButton;
    public EditText phoneCodeEdit;
    public TextView getCodeButton, phoneNumView;
    public BaseVerifyOldPhoneNumLayout layout;
    /**
     * Shared with the layout, so one unsubscribe in onDestroy cancels both the send-code request
     * and the verify request.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Passes no extras, since the number shown is read from UserSession.
     */
    public static void start4(Context context) {
        context.startActivity(new Intent(context, VerifyOldPhoneNumActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_verify_old_phone_num);
        TitleBar mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setBottomViewVisibility(View.INVISIBLE);
        layout = (BaseVerifyOldPhoneNumLayout) findViewById(R.id.verify_old_phone_num_base_layout);
        // The layout checks this operation string before it sends a code, so it is set before any
        // user interaction can happen.
        layout.setSmsCodeOpt("bindphone");
        nextButton = (TextView) findViewById(R.id.verify_old_phone_num_next_view);
        phoneCodeEdit = layout.getPhoneCodeEditTextView();
        getCodeButton = layout.getPhoneGetCodeBtnView();
        phoneNumView = layout.getPhoneNumView();
        // From here on, every edit of the code field calls onInputChanged, which toggles
        // nextButton.
        layout.setOnOldPhoneNumChangeListener(this);
        // Without this the layout's send-code button ignores taps, because its click handler acts
        // only when a subscription holder is present.
        layout.setCompositeSubscription(subscriptions);
        layout.setApplicationContext(getApplicationContext());
        nextButton.setOnClickListener(this);
        showCurrentMobile();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops pending callbacks so none reach the finished activity, and
        // cancelling the timer stops ticks from rewriting the button text.
        subscriptions.unsubscribe();
        layout.countDownTimer.cancel();
        super.onDestroy();
    }

    private void showCurrentMobile() {
        // Precondition: UserSession holds a user, since getUser() is used without a check.
        phoneNumView.setText(UserSession.getInstance().getUser().getMob());
    }

    @Override
    public void onInputChanged(boolean canInput) {
        if (canInput) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.verify_old_phone_num_next_view) {
            // Trimmed, so a code made only of spaces counts as empty and sends nothing.
            final String phone = phoneCodeEdit.getText().toString().trim();
            // Tracked on every tap of next, before the empty check, so taps with no code are
            // counted too.
            SensorsTracker.trackEvent(getApplicationContext(), "My_UserInfo_CellphoneNumber_clickConfirmOld");
            if (!TextUtils.isEmpty(phone)) {
                // The request runs on the io scheduler. The doOnSubscribe action sits below the
                // second subscribeOn, so it runs on the main thread where the loading dialog can
                // be shown, and results are observed on the main thread.
                subscriptions.add(ApiClient.getInstance().getAccountApi().verifyOldPhoneCode(UserSession.getInstance().getUser().getId(), phone)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                LoadingDialogs.show(VerifyOldPhoneNumActivity.this);
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UserResponseRes>() {
                            @Override
                            public void onCompleted() {
                                // The dialog is dismissed on both completion and error, so it does
                                // not stay up after the request ends.
                                LoadingDialogs.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.logError(this, e);
                                LoadingDialogs.dismiss();
                            }

                            @Override
                            public void onNext(UserResponseRes res) {
                                if (res.isSuccessful()) {
                                    // Finishing before starting the next screen means going back
                                    // from the new-number screen skips this one.
                                    VerifyOldPhoneNumActivity.this.finish();
                                    ChangeToNewPhoneNumActivity.start(VerifyOldPhoneNumActivity.this);
                                } else {
                                    // When rMsg is empty the text comes from ResultStatus for
                                    // rCode; otherwise it is rMsg, a colon and rCode, e.g. message
                                    // "expired" with code 1002 shows "expired:1002".
                                    ToastUtil.showMessageDefault(VerifyOldPhoneNumActivity.this.getApplicationContext(), TextUtils.isEmpty(res.rMsg) ? ResultStatus.getMessage(res.rCode) : (res.rMsg + ":" + res.rCode));
                                }
                            }
                        })
                );
            }
        }
        // Runs for every view routed to this handler, not only the next button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
