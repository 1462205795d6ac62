/*
 * Logs in user 1003, opens the password change screen from settings and asks for an SMS code. It
 * fills in the code that the stub server recorded, plus the new password twice, and submits. A
 * successful change clears the session's passport, which logs the user out. A direct blocking
 * login against the API then proves the server accepts the new password.
 */
package com.lorlanex.android.apps.ui;

import static com.lorlanex.android.apps.ui.SmsLoginTest.logIn;
import static com.lorlanex.android.apps.ui.SmsLoginTest.settings;
import static com.lorlanex.android.apps.ui.SmsLoginTest.started;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.widget.EditText;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.ui.modifypassword.ModifyPasswordActivity;
import com.lorlanex.android.account.ui.widget.NewEditTextLayout;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import account.UserSession;
import app.account.api.ApiClient;

@RunWith(AppTestRunner.class)
public class ChangePasswordTest {

    @After
    public void logOut() {
        // Resets the shared session to a blank user so that later tests start logged out.
        UserSession.getInstance().setUser(new User());
    }

    @Test
    public void aLoggedInUserChangesThePasswordWithACodeSentToThePhoneAndIsLoggedOut() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        logIn(app, 1003);
        settings(app).findViewById(R.id.user_info_change_pass_layout_view).performClick();
        Activity modify = Robolectric.buildActivity(ModifyPasswordActivity.class, started(app, ModifyPasswordActivity.class)).setup().get();
        modify.findViewById(R.id.base_verify_old_phone_num_get_code_btn_view).performClick();
        // The stub server keeps the code it "sent" to each number; the wait lasts until one exists
        // for this user's phone.
        StubServer.await(() -> StubServer.smsCode("13800001003") != null);
        ((EditText) modify.findViewById(R.id.base_verify_old_phone_num_verify_code_view)).setText(StubServer.smsCode("13800001003"));
        ((NewEditTextLayout) modify.findViewById(R.id.reset_pass_new_pass_edit_text_layout)).getEditText().setText("xl654321");
        ((NewEditTextLayout) modify.findViewById(R.id.reset_pass_duplicate_new_pass_edit_text_layout)).getEditText().setText("xl654321");
        // Submitting sends the code and the new password together; the form needs the password
        // entered twice.
        modify.findViewById(R.id.reset_pass_sure_view).performClick();
        // The change logs the user out, which shows as an empty passport in the session.
        StubServer.await(() -> TextUtils.isEmpty(UserSession.getInstance().getUser().getPassport()));
        // Logs in through the API directly, blocking on the first response, so the check is
        // against the server rather than app state.
        assertTrue(ApiClient.getInstance().getAccountApi().loginWithPassword("13800001003", "xl654321").toBlocking().first().isSuccessful());
    }
}
