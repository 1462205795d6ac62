/*
 * A Robolectric test of password login, reached from the personal tab through the phone login
 * screen. It reuses SmsLoginTest's helpers for the tab, the started-activity check and the toast
 * text. A wrong password must show the server's message. The right password must close both login
 * screens and put the user's name on the tab.
 */
package com.lorlanex.android.apps.ui;

import static com.lorlanex.android.apps.ui.SmsLoginTest.personalTab;
import static com.lorlanex.android.apps.ui.SmsLoginTest.started;
import static com.lorlanex.android.apps.ui.SmsLoginTest.toast;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.ui.activity.PasswordLoginActivity;
import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import account.UserSession;
import de.greenrobot.event.EventBus;

@RunWith(AppTestRunner.class)
public class PasswordLoginTest {

    @After
    public void logOut() {
        UserSession.getInstance().setUser(new User());
        EventBus.getDefault().removeAllStickyEvents(); // the login event outlives the test otherwise
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheRightOneLogsIn() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        TextView name = personalTab(app).get().findViewById(R.id.tv_username);
        name.performClick();
        Activity phone = Robolectric.buildActivity(PhoneLoginActivity.class, started(app, PhoneLoginActivity.class)).setup().get();
        phone.findViewById(R.id.password_login_view).performClick();
        Activity login = Robolectric.buildActivity(PasswordLoginActivity.class, started(app, PasswordLoginActivity.class)).setup().get();
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_username)).setText("13800001001");
        // The same field is reused for the second attempt, so no new login screen is built between
        // the tries.
        EditText password = login.findViewById(R.id.et_password);
        password.setText("jg654321");
        login.findViewById(R.id.btn_finish).performClick();
        // The message is read from the app's toast and compared with the server's text for a bad
        // credential.
        StubServer.await(() -> "账号或密码错误".equals(toast()));

        // Same account with the correct password; only the password field changes.
        password.setText("jg123456");
        login.findViewById(R.id.btn_finish).performClick();
        // Success must finish both PasswordLoginActivity and the PhoneLoginActivity beneath it.
        StubServer.await(() -> login.isFinishing() && phone.isFinishing());
        // name belongs to the home built before login, so this checks that the existing tab
        // updated in place.
        assertEquals("建工备考老周", name.getText().toString());
    }
}
