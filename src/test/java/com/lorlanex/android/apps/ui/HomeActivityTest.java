/*
 * Checks three parts of the home screen. First, tab switching by intent extras once the server
 * data has produced three tabs. Second, that login and logout events posted on EventBus replace
 * the admin API object. Third, that the personal page of a logged-out user offers login and opens
 * the settings and feedback screens. Every test starts the stub server first, in setUp.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotSame;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.api.ApiFactory;
import com.lorlanex.android.apps.api.IServerApi;
import com.lorlanex.android.apps.feedback.FeedBackActivity;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import com.lorlanex.android.apps.ui.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.common.AppMessage;
import de.greenrobot.event.EventBus;

@RunWith(AppTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @Test
    public void showsTheLiveTabOnceTheServerHasLessonsAndOpensTheGivenTab() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // The test waits for the third tab, which per the test's name appears once the server has
        // lessons.
        StubServer.await(() -> tabs.getTabCount() == 3);

        ViewPager2 pager = home.findViewById(R.id.viewPager);
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("extra_switch_person_tab", true));
        // The personal-tab extra lands on page index 2, the last of the three.
        assertEquals(2, pager.getCurrentItem());
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("switchTabIndex", 1));
        // switchTabIndex selects the page by its index, here 1.
        assertEquals(1, pager.getCurrentItem());
        // The lesson row text comes from the stub server's data, so finding it proves the tab
        // loaded its list.
        StubServer.await(() -> Screens.find(home.getWindow().getDecorView(), "法规第一章框架梳理", 0) != null);
    }

    @Test
    public void loginAndLogoutResetTheApi() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The API object is captured before each event so that assertNotSame can check that a new
        // instance replaced it.
        IServerApi before = ApiFactory.getInstance().getAdminApi();
        EventBus.getDefault().post(AppMessage.create("account_login_success", "login"));
        // Idling the main looper lets Home's subscriber handle the posted message before the API
        // object is read again.
        ShadowLooper.idleMainLooper();
        IServerApi afterLogin = ApiFactory.getInstance().getAdminApi();
        assertNotSame(before, afterLogin);

        EventBus.getDefault().post(AppMessage.create("account_logout_success", null));
        ShadowLooper.idleMainLooper();
        // Logout must also swap the API object, not just login.
        assertNotSame(afterLogin, ApiFactory.getInstance().getAdminApi());
    }

    @Test
    public void thePersonalTabAsksALoggedOutUserToLogInAndOpensItsPages() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        StubServer.await(() -> tabs.getTabCount() == 3);
        controller.newIntent(new Intent(app, HomeActivity.class).putExtra("extra_switch_person_tab", true));
        // Layout is forced on each poll, because the username view is looked up only after the
        // personal page has been laid out.
        StubServer.await(() -> Screens.layOut(home.getWindow().getDecorView()) && home.findViewById(R.id.tv_username) != null);

        // With no user logged in, the name row asks the user to log in.
        assertEquals("点击登录", ((TextView) home.findViewById(R.id.tv_username)).getText().toString());
        home.findViewById(R.id.tv_setting).performClick();
        // Each tap must leave exactly the expected screen as the next recorded start.
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.tv_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
