/*
 * A Robolectric test of SMS login from the personal tab, plus static helpers shared with the
 * password-login and reset-password tests. It rejects a ten-digit number, then requests a code for
 * 13800001001 and types the code StubServer holds. It checks the tab name and the avatar URL. It
 * then clears the session and builds a UserProfile, which must restore the saved passport and
 * nickname. After each test, the session user and EventBus sticky events are reset.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.account.ui.activity.VerifyCodeInputActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;
import de.greenrobot.event.EventBus;
import app.account.UserProfile;

@RunWith(AppTestRunner.class)
public class SmsLoginTest {

    @After
    public void logOut() {
        UserSession.getInstance().setUser(new User());
        EventBus.getDefault().removeAllStickyEvents(); // the login event outlives the test otherwise
    }

    @Test
    public void theUserLogsInFromThePersonalTabWithAnSmsCodeAndStaysLoggedInAtTheNextStart() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> home = personalTab(app);
        TextView name = home.get().findViewById(R.id.tv_username);
        assertEquals("点击登录", name.getText().toString());
        name.performClick(); // no carrier: one-key login falls back to SMS login

        Activity login = Robolectric.buildActivity(PhoneLoginActivity.class, started(app, PhoneLoginActivity.class)).setup().get();
        EditText phone = login.findViewById(R.id.et_phone);
        ((android.widget.CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        // Ten digits: the click must show the require_phone_number toast and start no screen.
        phone.setText("1380000100");
        login.findViewById(R.id.btn_get_verify_code).performClick();
        assertEquals(app.getString(R.string.require_phone_number), toast());
        // getNextStartedActivity returns null when nothing was started, so the short number must
        // not open the code screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        phone.setText("13800001001");
        login.findViewById(R.id.btn_get_verify_code).performClick();
        // peek leaves the intent in the queue, so started can still take it and check its class
        // below.
        StubServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Activity code = Robolectric.buildActivity(VerifyCodeInputActivity.class, started(app, VerifyCodeInputActivity.class)).setup().get();
        ((EditText) code.findViewById(R.id.verify_code_input_layout)).setText(StubServer.smsCode("13800001001"));
        // Typing the code must finish the code screen, and after it the phone login screen behind
        // it.
        StubServer.await(code::isFinishing);
        StubServer.await(login::isFinishing);
        assertEquals("建工备考老周", name.getText().toString());
        assertEquals("https://img.example/avatar/1001.png", UserSession.getInstance().getUser().getFace());

        UserSession.getInstance().setUser(new User()); // the next start restores the saved login
        // Building a UserProfile from the application is what fills the emptied session from the
        // stored login here.
        new UserProfile.UserProfileBuilder(app).build();
        assertEquals("demo-token-1001", UserSession.getInstance().getUser().getPassport());
        assertEquals("建工备考老周", UserSession.getInstance().getUser().getNickName());
    }

    /** Home, switched to its personal tab as the app does. */
    static ActivityController<HomeActivity> personalTab(Application app) {
        // Waits for all three home tabs before sending the extra, and returns once tv_username
        // exists on the personal tab.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        StubServer.await(() -> ((TabLayout) home.get().findViewById(R.id.tabLayout)).getTabCount() == 3);
        home.newIntent(new Intent(app, HomeActivity.class).putExtra("extra_switch_person_tab", true));
        StubServer.await(() -> home.get().findViewById(R.id.tv_username) != null);
        return home;
    }

    /** A seeded user logged in as the app leaves it after a login (passport demo-token-uid, phone 1380000uid). */
    static void logIn(Application app, long uid) {
        User user = new User();
        user.setId(uid);
        user.setPassport("demo-token-" + uid);
        user.setMob("1380000" + uid);
        user.setMobileVerified(true);
        UserSession.getInstance().updateUser(app, user);
    }

    /** Settings (account security) opened from the personal tab. */
    static Activity settings(Application app) {
        // Builds a new home on its personal tab on each call, then consumes its SettingActivity
        // launch.
        personalTab(app).get().findViewById(R.id.tv_setting).performClick();
        return Robolectric.buildActivity(SettingActivity.class, started(app, SettingActivity.class)).setup().get();
    }

    /** The text of the app's latest toast (its own toast layout). */
    static String toast() {
        // Reads the message from the tv_toast_msg view of the app's toast layout; returns null
        // when no toast has been shown.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString();
    }

    static Intent started(Application app, Class<?> cls) {
        // Consumes one launch from the queue per call. It fails comparing the expected class name
        // with null when no launch was recorded.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }
}
