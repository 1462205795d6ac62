/*
 * Robolectric tests of the routes out of the splash screen: the privacy dialog on first run,
 * declining it, a later start with saved categories, and a registration login event. setUp starts
 * StubServer, keeps the application and grants the storage permissions before each test. Tests
 * advance the main looper by one second so delayed work on it runs. They then read the next launch
 * through nextStartedActivity, which fails if nothing was started.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;


import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.MyApp;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.api.response.IndexSecondCategoryRes;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import com.lorlanex.android.apps.ui.home.widget.RelationAppDialog;
import com.lorlanex.android.apps.ui.interestexam.InterestExamSelectActivity;
import com.lorlanex.android.apps.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.Collections;

import app.analytics.PreferenceStore;
import app.common.AppMessage;
import app.interest.category.PrivacyDialog;
import de.greenrobot.event.EventBus;

@RunWith(AppTestRunner.class)
public class SplashActivityTest {

    private Application app;

    @Before
    public void setUp() {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted in every test, so none of the tests takes the path
        // where they are missing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void firstRunAsksForThePolicyThenOneKeyLoginFallsBackToSmsLoginThenInterestSelection() {
        // A run with no accepted policy, so setup must leave a PrivacyDialog showing.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());

        // tv_sure accepts the policy. The dialog must close and the acceptance must be stored in
        // PreferenceStore.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceStore.INSTANCE.isAcceptPolicy(app));

        // The first open tries one-key login; with no carrier environment it falls back to SMS login, and a user
        // who backs out of it comes back to the splash.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After one second of main-looper time, the phone login launch must have been recorded.
        Intent login = nextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
        // Backing out of phone login, then pausing and resuming the splash, simulates the return.
        // The resume must send the user on to interest selection and finish the splash.
        Robolectric.buildActivity(PhoneLoginActivity.class, login).setup().get().onBackPressed();
        splash.pause().resume();
        assertEquals(InterestExamSelectActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void decliningThePolicyKeepsTheDialogAndGoesNowhere() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_cacel declines. The dialog must stay open, the policy must stay unaccepted and no
        // screen may be started.
        dialog.findViewById(R.id.tv_cacel).performClick();

        assertTrue(dialog.isShowing());
        assertFalse(PreferenceStore.INSTANCE.isAcceptPolicy(app));
        // The toast text is read from the tv_toast_msg view of the app's own toast layout.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg);
        assertEquals("需同意后继续使用", toast.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void laterStartWithSavedCategoriesGoesHome() {
        // Marks the policy accepted and the TAG_FIRST_OPEN check as already made, and stores one
        // second category, id 101. Splash therefore meets a later start with saved categories.
        PreferenceStore.INSTANCE.setAcceptPolicy(app, true);
        PreferenceStore.INSTANCE.checkAndMarkFirstTime(app, "TAG_FIRST_OPEN");
        IndexSecondCategoryRes.SecondCategoryBean category = new IndexSecondCategoryRes.SecondCategoryBean();
        category.setId(101);
        category.setName("推荐");
        PreferenceStore.INSTANCE.setSecondCategories(app, Collections.singletonList(category));

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // A dialog of some other kind is allowed here; only the privacy dialog must not appear.
        assertTrue(ShadowDialog.getLatestDialog() == null || !(ShadowDialog.getLatestDialog() instanceof PrivacyDialog));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void newRegistrationIsRecordedAndRelatedAppsShow() {
        PreferenceStore.INSTANCE.setAcceptPolicy(app, true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Posts the account_login_success message with loginReg and the registration URL as its
        // extra. Idling the main looper then lets the event be handled before the checks.
        EventBus.getDefault().post(AppMessage.create("account_login_success", "loginReg").setExtra("https://example.com/reg"));
        ShadowLooper.idleMainLooper();

        // The event must be stored as MyApp's registration, carrying the posted URL, and must
        // bring up a RelationAppDialog.
        assertNotNull(MyApp.getRegistration());
        assertEquals("https://example.com/reg", MyApp.getRegistration().attrs.getUrl());
        assertTrue(ShadowDialog.getLatestDialog() instanceof RelationAppDialog);
    }

    private Intent nextStartedActivity() {
        // Consumes the next launch. When the splash started nothing, the message names the
        // failure.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        return next;
    }
}
