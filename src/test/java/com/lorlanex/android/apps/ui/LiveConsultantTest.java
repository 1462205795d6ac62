/*
 * Drives the booking flow end to end against the stub server. The home screen switches to its live
 * tab through a new intent, and a book-button click must start the consultant page. That page is
 * then built from the captured intent and checked against the server's consultant data. Closing
 * the page hands control back to the paused home activity. Both calendar permissions were denied
 * before setup, so its live tab must then show the calendar permission dialog. The passport set on
 * the shared user session is cleared after each test.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import com.lorlanex.android.wechatsale.WechatSaleDialogActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import account.UserSession;
import app.ui.common.CommonDialog;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class LiveConsultantTest {

    @After
    public void logOut() {
        // Clears the passport on the shared UserSession singleton, so a later test in the same
        // process does not start logged in.
        UserSession.getInstance().getUser().setPassport(null);
    }

    @Test
    public void bookingALessonWithAConsultantOpensItsPageAndClosingItAsksForTheCalendarOnTheLiveTab() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        UserSession.getInstance().getUser().setPassport("demo-token-1003"); // a user who has booked nothing
        // The permissions are denied before the activity is built, so the booking cannot add its
        // reminder itself and the dialog checked at the end has a reason to appear.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Switching tabs is only meaningful once the server answer has filled all three tabs, so
        // the new intent waits for that.
        StubServer.await(() -> ((TabLayout) home.get().findViewById(R.id.tabLayout)).getTabCount() == 3);
        home.newIntent(new Intent(app, HomeActivity.class).putExtra("switchTabIndex", 1));
        StubServer.await(() -> LiveBookingTest.bookButton(home.get()) != null);
        LiveBookingTest.bookButton(home.get()).performClick();
        // peekNextStartedActivity polls without consuming the intent; getNextStartedActivity then
        // takes that same intent off the queue.
        StubServer.await(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(WechatSaleDialogActivity.class.getName(), started.getComponent().getClassName());
        // Pausing home matches the lifecycle of a second activity coming to the front, and it lets
        // home.resume() later run home's resume path.
        home.pause();

        // Lesson 2's category has the server's consultant 602.
        ActivityController<WechatSaleDialogActivity> sale = Robolectric.buildActivity(WechatSaleDialogActivity.class, started).setup();
        View page = sale.get().getWindow().getDecorView();
        assertNotNull(Screens.find(page, "添加助教，获取经济法数字考点", R.id.wechat_sale_title));
        assertNotNull(Screens.find(page, "财会助教小林", R.id.wechat_sale_name));
        assertNotNull(Screens.find(page, "kj_zhujiao02", R.id.wechat_sale_number));
        assertNotNull(Screens.find(page, "考前冲刺答疑群", R.id.wechat_sale_desc));
        sale.get().findViewById(R.id.wechat_sale_close).performClick();
        assertTrue(sale.get().isFinishing());
        sale.pause();
        // Home resumes before the sale page is stopped and destroyed, the order the platform
        // follows when the top activity finishes; the permission dialog is checked only after this
        // resume.
        home.resume();
        sale.stop().destroy();

        // Without calendar permission the booking left the reminder to this close: the live tab now asks for it.
        assertEquals(1, ((TabLayout) home.get().findViewById(R.id.tabLayout)).getSelectedTabPosition());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        assertEquals(app.getString(R.string.calendar_permission_request_tips, app.getString(R.string.app_name)),
                ((CommonDialog) dialog).content);
    }
}
