/*
 * Tests the notice and team-notice UI of a live room. A LiveClassroomTest instance serves as a
 * helper that enters the room before each test and leaves it afterwards. Teacher messages are
 * pushed through teacher(), and each check waits with StubServer.await for the room to react. The
 * first test follows the unread marker from the portrait tab, through a turn to landscape, and
 * back. The second swaps the room's LivePlugin for a recording proxy to catch the link that a team
 * notice opens.
 */
package com.lorlanex.android.apps.ui;

import static com.lorlanex.android.apps.ui.LiveClassroomTest.teacher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.zaltenex.edu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import f.j.c.p.i0.team.TeamPopupView;
import lib.live.edu.LivePlugin;

/** The class's notices (tab and landscape title bar) in a lesson entered from the live tab. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class LiveNoticesTest {

    private final LiveClassroomTest live = new LiveClassroomTest();

    @Before
    public void enter() {
        live.noLessonYet();
        live.enter();
    }

    @After
    public void leave() {
        live.leaveAndLogOut();
    }

    @Test
    public void aNoticeShowsInItsTabWithARedDotAndTheTitleBarListMarksItRead() {
        View tabDot = live.room.findViewById(R.id.lc_p_tab_bar_notices_red_dot);
        teacher("notice", "&text=今晚八点加课");
        // The red dot is the signal that the notice arrived, so the test waits on it rather than
        // on the tab's content.
        StubServer.await(() -> tabDot.getVisibility() == View.VISIBLE);
        live.room.findViewById(R.id.lc_p_tab_bar_notices).performClick();
        StubServer.await(() -> live.room.noticeView.isVisible()
                && Screens.find(live.room.noticeView.getView(), "1.今晚八点加课", 0) != null);
        assertTrue(Screens.onScreen(Screens.find(live.room.noticeView.getView(), "1.今晚八点加课", 0)));
        // Opening the notices tab must clear the dot.
        assertEquals(View.GONE, tabDot.getVisibility());

        // Switching to the discussion tab first means the second notice arrives while the notices
        // tab is not selected, which is what brings the dot back.
        live.room.findViewById(R.id.lc_p_tab_bar_discuss).performClick();
        teacher("notice", "&text=明天交作业");
        StubServer.await(() -> tabDot.getVisibility() == View.VISIBLE);
        live.room.findViewById(R.id.lc_p_toolbar_btn_landscape).performClick();
        live.turn("land");
        View titleDot = live.room.findViewById(R.id.lc_title_notice_red_dot);
        // The landscape title bar has its own dot, which must already show the second notice as
        // unread.
        assertEquals(View.VISIBLE, titleDot.getVisibility());
        live.room.findViewById(R.id.lc_title_notice).performClick();
        // The notice list opens as a dialog, so it is searched through the latest dialog's window
        // rather than the room's views.
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Screens.find(list, "今晚八点加课", 0));
        assertNotNull(Screens.find(list, "明天交作业", 0));
        // Showing the list marks both notices read, which clears the title dot.
        assertEquals(View.GONE, titleDot.getVisibility());

        ShadowDialog.getLatestDialog().dismiss();
        live.room.findViewById(R.id.lc_title_back).performClick();
        live.turn("port");
        // The dot is looked up again instead of reusing tabDot; the read state from landscape must
        // keep it hidden in portrait.
        assertFalse(live.room.findViewById(R.id.lc_p_tab_bar_notices_red_dot).getVisibility() == View.VISIBLE);
    }

    @Test
    public void teamNoticesShowInTurnAndTappingOneOpensItsLinkFromThePictureInPicture() throws Exception {
        // A one-slot array lets the lambda, which may only capture effectively final locals,
        // record the URL.
        String[] opened = new String[1];
        live.room.liveManager.setLivePlugin((LivePlugin) Proxy.newProxyInstance(LivePlugin.class.getClassLoader(),
                new Class<?>[]{LivePlugin.class}, (p, m, a) -> {
                    // Only openAppUrl is recorded, and its second argument is the URL; every other
                    // plugin call is ignored.
                    if (m.getName().equals("openAppUrl")) opened[0] = (String) a[1];
                    // Methods returning int get 0, because returning null there would fail when
                    // unboxed to a primitive; all other methods get null.
                    return m.getReturnType() == int.class ? 0 : null;
                }));
        // The notices JSON is URL-encoded because it travels as a query parameter; only the second
        // notice carries a button.
        teacher("team", "&notices=" + URLEncoder.encode("[{\"title\":\"第一组\",\"subtitle\":\"已满员\"},"
                + "{\"title\":\"第二组\",\"subtitle\":\"差1人\",\"buttons\":[{\"title\":\"去报名\",\"action\":\"app://team/join?id=2\"}]}]", "UTF-8"));
        TeamPopupView teams = live.room.teamPopupView;
        StubServer.await(() -> teams.isDialogShowing() && "第一组".contentEquals(teams.dialog.titleView.getText()));
        // The first team has no buttons, so its team button is hidden.
        assertEquals(View.GONE, teams.dialog.teamButton.getVisibility());
        // Six seconds of main-looper time close the first popup, and one more second brings up the
        // second, so the notices show one after another.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertFalse(teams.isDialogShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(teams.isDialogShowing() && "第二组".contentEquals(teams.dialog.titleView.getText()));

        // The tap must put the room in picture-in-picture, close the popup and hand the plugin the
        // button's action with refer parameters appended.
        teams.dialog.teamButton.performClick();
        assertTrue(live.room.isInPictureInPictureMode());
        assertFalse(teams.isDialogShowing());
        // The recorded URL is the assertion message, so a failure shows what was opened; the & on
        // both sides places the class parameter between others.
        assertTrue(opened[0], opened[0].startsWith("app://team/join?id=2&referCourselessonID=") && opened[0].contains("&referclassID=8801&"));
    }
}
