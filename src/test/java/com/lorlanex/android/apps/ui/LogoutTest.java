/*
 * Checks that logging out from settings returns the whole app to the logged-out state. The test
 * logs a user in through `UserSession`, reads the name on the personal tab, and opens settings
 * from it. It then clicks log out and checks three things: the session, the saved account and the
 * same name view.
 */
package com.lorlanex.android.apps.ui;

import static com.lorlanex.android.apps.ui.SmsLoginTest.personalTab;
import static com.lorlanex.android.apps.ui.SmsLoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.widget.TextView;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import com.lorlanex.android.apps.ui.setting.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import account.AccountPrefs;
import account.UserSession;

@RunWith(AppTestRunner.class)
public class LogoutTest {

    @After
    public void logOut() {
        // Setting a blank `User` leaves later tests logged out, even if this test fails partway
        // through.
        UserSession.getInstance().setUser(new User());
    }

    @Test
    public void logoutFromSettingsReturnsTheAppToTheLoggedOutState() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        User user = new User();
        user.setId(1001);
        user.setPassport("demo-token-1001");
        user.setNickName("建工备考老周");
        // `updateUser` both logs the user in and saves them, which is why the saved account can be
        // checked after logout.
        UserSession.getInstance().updateUser(app, user);
        // The view is kept for the rest of the test, so the last assertion shows that this same
        // view updates in place on logout.
        TextView name = personalTab(app).get().findViewById(R.id.tv_username);
        assertEquals("建工备考老周", name.getText().toString());

        name.getRootView().findViewById(R.id.tv_setting).performClick();
        // The settings click only starts an intent, so the activity is built from that started
        // intent and set up by hand.
        Activity settings = Robolectric.buildActivity(SettingActivity.class, started(app, SettingActivity.class)).setup().get();
        settings.findViewById(R.id.btn_logout).performClick();
        // Logging out starts `HomeActivity` again. `started` takes that intent from the queue of
        // started activities.
        started(app, HomeActivity.class);
        assertTrue(TextUtils.isEmpty(UserSession.getInstance().getUser().getPassport()));
        assertTrue(TextUtils.isEmpty(AccountPrefs.getUser(app).getPassport())); // the next start is logged out too
        // The name view changes back to the logged-out prompt.
        assertEquals("点击登录", name.getText().toString());
    }
}
