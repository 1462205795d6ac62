/*
 * Logs in a user, opens account cancellation from settings and walks through the call to customer
 * service. The tips page must load, and the cancel button must stay disabled until the terms box
 * is ticked. The call row in the dialog requests CALL_PHONE. The test grants it and replays the
 * permission result, then expects an ACTION_CALL to the user's service phone. logIn, settings and
 * started come from SmsLoginTest and supply the logged-in user, the settings screen and the
 * checked started intent.
 */
package com.lorlanex.android.apps.ui;

import static com.lorlanex.android.apps.ui.SmsLoginTest.logIn;
import static com.lorlanex.android.apps.ui.SmsLoginTest.settings;
import static com.lorlanex.android.apps.ui.SmsLoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.ui.activity.AccountCancellationActivity;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import account.UserSession;
import app.account.UserHolder;

@RunWith(AppTestRunner.class)
public class CancellationPageTest {

    @After
    public void logOut() {
        // A blank User leaves the shared session logged out, so the next test starts clean.
        UserSession.getInstance().setUser(new User());
    }

    @Test
    public void theCancellationPageShowsTheTipsAndOffersTheCallOnlyOnceTheTermsAreTickedAndCallsTheServicePhone() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        logIn(app, 1001);
        settings(app).findViewById(R.id.tv_cancellation).performClick();
        // started() returns the intent that was just launched, after checking that it targets this
        // activity.
        Activity page = Robolectric.buildActivity(AccountCancellationActivity.class, started(app, AccountCancellationActivity.class)).setup().get();
        // The tips are a web page loaded by URL into the web view.
        assertEquals("http://m.example/statics/m/xieyi/log_off_tips.html",
                shadowOf((WebView) page.findViewById(R.id.detail_ttx)).getLastLoadedUrl());
        // The cancel button stays disabled until the terms checkbox is ticked.
        assertFalse(page.findViewById(R.id.btn_cancellation).isEnabled());
        ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(true);
        page.findViewById(R.id.btn_cancellation).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The phone number comes from the user's data, so the dialog's row text is built from it.
        String phone = UserHolder.getUser().getServicePhone();
        ((View) Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "呼叫 " + phone, 0).getParent()).performClick();
        // Robolectric shows no system prompt, so the recorded request is answered by hand below.
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // Granting before the result callback means any permission check inside the callback also
        // sees the grant.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The call intent is only started once the permission result says granted.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }
}
