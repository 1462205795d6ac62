/*
 * Robolectric tests of the author page reached while logged in as user 1001, opened first from the
 * home screen's personal tab and then directly by author id. Each test puts an id and passport on
 * UserSession and starts StubServer before any screen is built. A test clicks a view, then builds
 * the activity the app asked for from the intent Robolectric recorded, fetched through started.
 * Expected counts and intros are read back through ApiFactory and compared with what the page
 * shows. The @After hook swaps in a fresh User, so a later test does not begin logged in.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.api.ApiFactory;
import com.lorlanex.android.apps.api.response.AuthorSumDataResponse;
import com.lorlanex.android.apps.ui.author.AuthorDetailsActivity;
import com.lorlanex.android.apps.ui.author.PersonalProfileActivity;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import account.UserSession;

/** On a 1080x1920 phone, the window that Screens lays out, so that pictures are sized as there. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OwnProfileTest {

    /**
     * Runs after every test, whether it passed or failed, so the user 1001 set in a test does not
     * carry into the next one through UserSession.
     */
    @After
    public void logOut() {
        UserSession.getInstance().setUser(new User());
    }

    @Test
    public void myHomePageShowsMyProfileFromTheServerAndSavesAnEditedIntro() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        UserSession.getInstance().getUser().Id = 1001; // the seeded user of demo-token-1001; name and counts come from the server
        UserSession.getInstance().getUser().setPassport("demo-token-1001");
        // setup() takes HomeActivity through create, start and resume. All three tabs are awaited
        // before the new intent is sent, so the switch lands on a layout that is fully built.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        StubServer.await(() -> ((TabLayout) controller.get().findViewById(R.id.tabLayout)).getTabCount() == 3);
        // The extra reaches the activity through onNewIntent. The next wait holds until the
        // tv_my_home_page entry with its text is present in the window.
        controller.newIntent(new Intent(app, HomeActivity.class).putExtra("extra_switch_person_tab", true));
        StubServer.await(() -> Screens.find(controller.get().getWindow().getDecorView(), "我的主页", R.id.tv_my_home_page) != null);
        controller.get().findViewById(R.id.tv_my_home_page).performClick();
        // The click only records an intent. started pops that intent from Robolectric's queue and
        // checks its target class, and the activity is built from it so it sees the same extras.
        ActivityController<AuthorDetailsActivity> page = Robolectric.buildActivity(AuthorDetailsActivity.class, started(app, AuthorDetailsActivity.class)).setup();
        StubServer.await(() -> "建工备考老周".equals(text(page.get(), R.id.text_author_name)));
        // Each of the five header views must lie within the 1080x1920 window set by @Config, not
        // merely exist.
        for (int id : new int[]{R.id.text_author_name, R.id.text_text_author_desc, R.id.tv_fans_count, R.id.tv_follower_count,
                R.id.tv_praise_count}) {
            assertTrue(Screens.onScreen(page.get().findViewById(id)));
        }
        // Asks the same stub for the sums the page should show, so the expected counts follow the
        // seeded data instead of being written into the test.
        AuthorSumDataResponse.Data sums = ApiFactory.getInstance().getAdminApi().findAuthorSumData(1, 1001L, 1).blockingFirst().getData();
        assertEquals(String.valueOf(sums.getUserData().getFansCountTotal()), text(page.get(), R.id.tv_fans_count));
        assertEquals(String.valueOf(sums.getUserData().getFollowCountTotal()), text(page.get(), R.id.tv_follower_count));
        assertEquals(String.valueOf(sums.getResourceSumData().getAgreeCount()), text(page.get(), R.id.tv_praise_count));
        page.get().findViewById(R.id.tv_follow).performClick(); // 编辑简介
        // Paused and stopped as Android does when another activity covers it. restart().resume()
        // later brings the page back so the test can check that it refreshed.
        page.pause().stop();
        Activity edit = Robolectric.buildActivity(PersonalProfileActivity.class, started(app, PersonalProfileActivity.class)).setup().get();
        EditText intro = edit.findViewById(R.id.et_profile_content);
        // The edit screen must open prefilled with the intro the author page currently shows.
        assertEquals(text(page.get(), R.id.text_text_author_desc), intro.getText().toString());
        intro.setText("一建二建备考，每周两次直播答疑");
        edit.findViewById(R.id.tv_submit).performClick();
        // Submitting is asynchronous, and the editor finishing is the sign that the save round
        // trip ended.
        StubServer.await(edit::isFinishing);
        page.restart().resume();
        assertEquals("一建二建备考，每周两次直播答疑", text(page.get(), R.id.text_text_author_desc));
        // The new intro must also be stored on the server side, read back through findUserDetail
        // for user 1001.
        assertEquals("一建二建备考，每周两次直播答疑", ApiFactory.getInstance().getAdminApi().findUserDetail(1001L, null, 1, 94).blockingFirst().getData().getIntro());
    }

    /**
     * Opens user 1001's page, opens user 1002's page over it, then returns to the first. The first
     * page must still show 1001's intro, so loading another author must not overwrite it.
     */
    @Test
    public void anotherAuthorsPageLeavesMyPageWithMyIntro() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        UserSession.getInstance().getUser().Id = 1001;
        UserSession.getInstance().getUser().setPassport("demo-token-1001");
        // Fetched before any page is built, so the wait below compares against the server's
        // current intro rather than a fixed string.
        String mine = ApiFactory.getInstance().getAdminApi().findUserDetail(1001L, null, 1, 94).blockingFirst().getData().getIntro();
        // A bare Activity serves as the context for AuthorDetailsActivity.start. Its launches land
        // in the application's started queue, which started reads.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        AuthorDetailsActivity.start(launcher, 1001L);
        ActivityController<AuthorDetailsActivity> page = Robolectric.buildActivity(AuthorDetailsActivity.class, started(app, AuthorDetailsActivity.class)).setup();
        StubServer.await(() -> mine.equals(text(page.get(), R.id.text_text_author_desc)));
        page.pause().stop();
        AuthorDetailsActivity.start(launcher, 1002L);
        Activity other = Robolectric.buildActivity(AuthorDetailsActivity.class, started(app, AuthorDetailsActivity.class)).setup().get();
        StubServer.await(() -> "会计小助手".equals(text(other, R.id.text_author_name)));
        assertEquals("初级、中级会计考点速记与真题讲解", text(other, R.id.text_text_author_desc));
        page.restart().resume();
        assertEquals(mine, text(page.get(), R.id.text_text_author_desc));
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next activity the app started, checked to be cls. */
    private static Intent started(Application app, Class<?> cls) {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // launch. When nothing was started, the assertion fails comparing the class name with null
        // rather than throwing NullPointerException.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }
}
