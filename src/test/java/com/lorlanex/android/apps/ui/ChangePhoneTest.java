/*
 * Moves user 1005 to a new phone number in two screens. The first screen verifies an SMS code sent
 * to the old phone and finishes itself. That starts the second screen, which takes the new number
 * and a code sent there. After it finishes, both the session's user and the server's user info
 * must show the new number. Each code is read from the stub server, which records the codes it
 * issues.
 */
package com.lorlanex.android.apps.ui;

import static com.lorlanex.android.apps.ui.SmsLoginTest.logIn;
import static com.lorlanex.android.apps.ui.SmsLoginTest.settings;
import static com.lorlanex.android.apps.ui.SmsLoginTest.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.ui.changephone.ChangeToNewPhoneNumActivity;
import com.lorlanex.android.account.ui.verifyphone.VerifyOldPhoneNumActivity;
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
public class ChangePhoneTest {

    @After
    public void logOut() {
        // Resets the shared session so that later tests start logged out.
        UserSession.getInstance().setUser(new User());
    }

    @Test
    public void theOldPhonesCodeThenTheNewPhonesCodeMoveTheAccountToTheNewNumber() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Logs in user 1005 through SmsLoginTest's helper, which the old-phone step depends on.
        logIn(app, 1005);
        settings(app).findViewById(R.id.user_info_change_phone_num_layout_view).performClick();
        Activity old = Robolectric.buildActivity(VerifyOldPhoneNumActivity.class, started(app, VerifyOldPhoneNumActivity.class)).setup().get();
        old.findViewById(R.id.base_verify_old_phone_num_get_code_btn_view).performClick();
        // The code is sent asynchronously; waiting on the stub's record avoids reading it too
        // early.
        StubServer.await(() -> StubServer.smsCode("13800001005") != null);
        ((EditText) old.findViewById(R.id.base_verify_old_phone_num_verify_code_view)).setText(StubServer.smsCode("13800001005"));
        old.findViewById(R.id.verify_old_phone_num_next_view).performClick();
        // The old-phone screen finishes once the code checks out, and it starts the new-phone
        // screen.
        StubServer.await(old::isFinishing);

        // started() checks that the next started activity is the new-phone screen.
        Activity change = Robolectric.buildActivity(ChangeToNewPhoneNumActivity.class, started(app, ChangeToNewPhoneNumActivity.class)).setup().get();
        ((NewEditTextLayout) change.findViewById(R.id.change_to_new_phone_edit_text_view)).getEditText().setText("13900001005");
        change.findViewById(R.id.change_to_new_phone_num_get_code_btn_view).performClick();
        // The code goes to the new number, so it is looked up under that number.
        StubServer.await(() -> StubServer.smsCode("13900001005") != null);
        ((EditText) change.findViewById(R.id.change_to_new_phone_num_verify_code_view)).setText(StubServer.smsCode("13900001005"));
        change.findViewById(R.id.change_to_new_phone_num_sure_view).performClick();
        // Finishing this screen marks the change as done.
        StubServer.await(change::isFinishing);
        // The local session must already carry the new number.
        assertEquals("13900001005", UserSession.getInstance().getUser().getMob());
        // The server copy, read with user 1005's token, must agree with the session.
        assertEquals("13900001005", ApiClient.getInstance().getAccountApi()
                .getUserInfo("demo-token-1005", 1005, 0).toBlocking().first().data.phone);
    }
}
