/*
 * A Robolectric test that walks from the personal tab through phone login and password login to
 * the reset screen. It requests an SMS code for 13800001004, types the code that StubServer holds
 * along with a new password, and submits. Success is checked by logging in through the account API
 * with the new password. The change must therefore reach the stub server, not only the screen.
 */
package com.lorlanex.android.apps.ui;

import static com.lorlanex.android.apps.ui.SmsLoginTest.personalTab;
import static com.lorlanex.android.apps.ui.SmsLoginTest.started;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.lorlanex.android.account.ui.activity.PasswordLoginActivity;
import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.account.ui.activity.ResetPasswordActivity;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.account.api.ApiClient;

@RunWith(AppTestRunner.class)
public class ResetPasswordTest {

    @Test
    public void aForgottenPasswordIsResetWithACodeSentToThePhone() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        personalTab(app).get().findViewById(R.id.tv_username).performClick();
        // Each screen is built from the intent that the previous click recorded; started checks
        // its target class first.
        Robolectric.buildActivity(PhoneLoginActivity.class, started(app, PhoneLoginActivity.class)).setup().get()
                .findViewById(R.id.password_login_view).performClick();
        Robolectric.buildActivity(PasswordLoginActivity.class, started(app, PasswordLoginActivity.class)).setup().get()
                .findViewById(R.id.pass_login_forget_pass_view).performClick();
        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class, started(app, ResetPasswordActivity.class)).setup().get();
        ((EditText) reset.findViewById(R.id.et_phone)).setText("13800001004");
        reset.findViewById(R.id.tv_get_verify_code).performClick();
        // The code exists only after the request round trip, so it is awaited before being typed.
        StubServer.await(() -> StubServer.smsCode("13800001004") != null);
        ((EditText) reset.findViewById(R.id.et_verify_code)).setText(StubServer.smsCode("13800001004"));
        ((EditText) reset.findViewById(R.id.et_password)).setText("aj654321");
        reset.findViewById(R.id.btn_finish).performClick();
        // The reset screen finishing marks the end of the submit.
        StubServer.await(reset::isFinishing);
        // toBlocking().first() waits for the first emission of the RxJava 1 observable, so the
        // login result is checked synchronously.
        assertTrue(ApiClient.getInstance().getAccountApi().loginWithPassword("13800001004", "aj654321").toBlocking().first().isSuccessful());
    }
}
