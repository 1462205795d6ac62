/*
 * Tests the live classroom of lesson 8801, with the stub class server acting as teacher and as
 * other students. The tests cover waiting for the class, the teacher's video, leaving by back or
 * by the toolbar, turning the screen, chat and its filter, mic permissions and muting, and the
 * online count with sharing. Before each test the class is ended and the user logged in. enter
 * taps 进入直播 on home's live tab and builds the room from the recorded intent, and turn applies
 * orientation changes to that same room. call and teacher post to the class server and return its
 * data object. They are shared with LiveAnswerCardTest.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import com.zaltenex.edu.EduActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import account.UserSession;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class LiveClassroomTest {

    private static final String CLASS_ID = "8801"; // lesson 1 of data.json, on air

    /**
     * The controller is kept so that turn can deliver configuration changes to the same room
     * activity.
     */
    private ActivityController<EduActivity> controller;
    /**
     * Package-visible, so that LiveAnswerCardTest can reach the room built by enter.
     */
    EduActivity room;

    @Before
    public void noLessonYet() {
        StubServer.start();
        // Ending the class puts it back to waiting, so each test starts from the same state.
        teacher("end", "");
        UserSession.getInstance().getUser().setPassport("demo-token-1001");
    }

    @After
    public void leaveAndLogOut() {
        // The room is finished only if it is still open, since the back test leaves it already
        // finishing.
        if (room != null && !room.isFinishing()) {
            room.finish();
        }
        UserSession.getInstance().getUser().setPassport(null);
    }

    @Test
    public void theRoomWaitsForTheClassThenShowsTheTeachersVideo() {
        enter();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.getRequestedOrientation());
        TextView title = room.findViewById(com.zaltenex.edu.R.id.titleTv);
        assertEquals("建设工程法规及相关知识", title.getText().toString());
        // Before the class begins, the course web view loads a URL ending in state=waiting, and
        // the teacher's camera view stays hidden.
        StubServer.await(() -> courseUrl().endsWith("state=waiting"));
        assertFalse(room.teacherCameraView.isShowing());

        teacher("begin", "");
        teacher("stream", "&on=true");
        // Beginning the class and turning on the stream must both show the camera view and switch
        // the course URL to state=inClass.
        StubServer.await(() -> room.teacherCameraView.isShowing() && courseUrl().endsWith("state=inClass"));
        assertTrue(room.teacherCameraView.bigoView.getSurfaceView() != null); // the renderer of a class with streams
        // Once the video plays, the camera view's holder is gone.
        assertEquals(View.GONE, room.teacherCameraView.holder.getVisibility());
        assertTrue(Screens.onScreen(title)); // the video keeps to its part of the screen
    }

    @Test
    public void backAsksBeforeLeavingAndOnlyConfirmingLeaves() {
        enter();
        StubServer.await(() -> room.liveManager.getLauncher().getUid() > 0);
        // The JSON fragment includes the trailing comma, so uid 12 matches "uid":12, but not
        // "uid":123, in the server's students list.
        String me = "\"uid\":" + room.liveManager.getLauncher().getUid() + ",";
        assertTrue(students().contains(me));
        room.onBackPressed();
        // The dialog that back opened is the last one shown, and it must be open.
        assertTrue(ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1).isShowing());
        assertTrue(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您是否要退出课堂？", 0) != null);
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消", 0).performClick();
        // Cancelling keeps the room open.
        assertFalse(room.isFinishing());

        assertTrue(Screens.onScreen(room.findViewById(com.zaltenex.edu.R.id.lc_p_toolbar_btn_eixt)));
        room.findViewById(com.zaltenex.edu.R.id.lc_p_toolbar_btn_eixt).performClick();
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定", 0).performClick();
        // Confirming from the toolbar's exit button finishes the room, and the server then drops
        // the user from its students.
        assertTrue(room.isFinishing());
        StubServer.await(() -> !students().contains(me));
    }

    @Test
    public void theToolbarTurnsTheRoomToLandscapeAndTheTitleBarBack() {
        enter();
        assertTrue(Screens.onScreen(room.findViewById(com.zaltenex.edu.R.id.lc_p_toolbar_btn_landscape)));
        room.findViewById(com.zaltenex.edu.R.id.lc_p_toolbar_btn_landscape).performClick();
        // The landscape button only requests the orientation. turn then applies the configuration.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.getRequestedOrientation());
        turn("land");
        // In landscape the room has a title view and no toolbar.
        assertTrue(room.titleView != null && room.toolbarView == null);

        room.findViewById(com.zaltenex.edu.R.id.lc_title_back).performClick();
        // The title bar's back button requests portrait, which brings back the toolbar and the
        // title.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.getRequestedOrientation());
        turn("port");
        assertTrue(room.toolbarView != null && room.findViewById(com.zaltenex.edu.R.id.titleTv) != null);
    }

    @Test
    public void chatShowsTheClassSendsWhatIsTypedFiltersTheTeacherAndSaysWhenItIsOff() {
        enter();
        // A second student enters through the server, so the chat has a message that is not from
        // the teacher.
        long other = call("POST", "liveroom/enter", "classId=" + CLASS_ID).optLong("uid");
        teacher("chat", "&text=大家好");
        call("POST", "liveroom/chat", "classId=" + CLASS_ID + "&uid=" + other + "&text=老师好");
        // The teacher shows as 周老师 and the other student as 学员 followed by the uid mod 1000.
        StubServer.await(() -> shown("周老师: 大家好") && shown("学员" + other % 1000 + ": 老师好"));

        // While chat is open, the input shows 参与讨论....
        StubServer.await(() -> "参与讨论...".contentEquals(input().getText()));
        room.findViewById(com.zaltenex.edu.R.id.lc_p_discuss_msg_layout).performClick();
        // Tapping the message bar opens a typing dialog, which is the latest dialog.
        android.app.Dialog typing = ShadowDialog.getLatestDialog();
        ((TextView) typing.findViewById(com.zaltenex.edu.R.id.lc_p_text_input_edit)).setText("听懂了");
        typing.findViewById(com.zaltenex.edu.R.id.lc_p_text_input_send).performClick();
        StubServer.await(() -> shown("我: 听懂了"));
        // The sent line must also appear in the server's chat state.
        assertTrue(call("GET", "liveroom/state?classId=" + CLASS_ID, null).optJSONArray("chat").toString().contains("听懂了"));

        room.findViewById(com.zaltenex.edu.R.id.lc_p_tab_bar_discuss).performClick(); // the selected tab again
        View teacherOnly = Screens.find(room.tabBarView.userListPopup.getContentView(), "只看老师", 0);
        while (!(teacherOnly.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) teacherOnly = (View) teacherOnly.getParent();
        teacherOnly.performClick();
        // With teacher-only on, the other student's line leaves the screen while the teacher's
        // line and the user's own line stay.
        StubServer.await(() -> !shown("学员" + other % 1000 + ": 老师好"));
        assertTrue(shown("周老师: 大家好") && shown("我: 听懂了"));

        teacher("disableChat", "");
        // Disabling chat changes the input text to 老师关闭了讨论.
        StubServer.await(() -> "老师关闭了讨论".contentEquals(input().getText()));
        // Chat is enabled again, undoing the change this test made to the class.
        teacher("enableChat", "");
    }

    @Test
    public void theMicOpensAndClosesAndStaysClosedWhenTheTeacherMutesIt() {
        enter();
        // Landscape gives the room its action bar, whose first child is the mic button.
        room.findViewById(com.zaltenex.edu.R.id.lc_p_toolbar_btn_landscape).performClick();
        turn("land");
        StubServer.await(() -> room.liveManager.getLauncher().getUid() > 0);
        long me = room.liveManager.getLauncher().getUid();
        View mic = ((android.view.ViewGroup) room.actionBarView.getView()).getChildAt(0);
        mic.performClick(); // not yet allowed to speak
        ShadowLooper.idleMainLooper();
        // The mic stays closed until the teacher allows speaking.
        assertFalse(((app.mic.MicComponent) room.liveManager.getComponent(lib.live.edu.base.component.ComponentType.Mic)).isMicOpen());
        teacher("allowSpeak", "&uid=" + me);
        // The teacher's allowSpeak for this uid must make the mic component speakable.
        StubServer.await(() -> ((app.mic.MicComponent) room.liveManager.getComponent(lib.live.edu.base.component.ComponentType.Mic)).isSpeakable());
        mic.performClick();
        // Each tap toggles the mic, and the server's students list must show the new state.
        StubServer.await(() -> students().contains("\"mic\":true"));
        mic.performClick();
        StubServer.await(() -> students().contains("\"mic\":false"));

        mic.performClick();
        StubServer.await(() -> students().contains("\"mic\":true"));
        teacher("mute", "&uid=" + me);
        // Muting by the teacher shows the 麦克风已被老师禁用 dialog and forces the mic closed, both locally
        // and on the server.
        StubServer.await(() -> ShadowDialog.getLatestDialog() != null
                && Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "麦克风已被老师禁用", 0) != null);
        assertFalse(((app.mic.MicComponent) room.liveManager.getComponent(lib.live.edu.base.component.ComponentType.Mic)).isMicOpen());
        assertTrue(students().contains("\"mic\":false"));
    }

    @Test
    public void theDiscussTabCountsTheStudentsInTheRoomAndOffersSharingInAnInteractiveLesson() {
        enter();
        TextView count = room.findViewById(com.zaltenex.edu.R.id.lc_p_tab_bar_online_count);
        // The count shows the server's number of students followed by 人, so two students show as
        // 2人. The count is checked again after another student enters and after that student
        // leaves.
        StubServer.await(() -> count.getText().toString().equals(studentCount() + "人"));
        long other = call("POST", "liveroom/enter", "classId=" + CLASS_ID).optLong("uid");
        StubServer.await(() -> count.getText().toString().equals(studentCount() + "人"));
        call("POST", "liveroom/leave", "classId=" + CLASS_ID + "&uid=" + other);
        StubServer.await(() -> count.getText().toString().equals(studentCount() + "人"));
        // The count and the share button must both be on screen.
        assertTrue(count.isShown() && Screens.onScreen(room.findViewById(com.zaltenex.edu.R.id.lc_p_shae_btn)));
        room.findViewById(com.zaltenex.edu.R.id.lc_p_shae_btn).performClick(); // the share sheet, closed on its cross
        ShadowLooper.idleMainLooper();
        View close = ShadowDialog.getLatestDialog().findViewById(com.zaltenex.edu.R.id.lc_dlg_share_close);
        assertTrue(Screens.onScreen(ShadowDialog.getLatestDialog().findViewById(com.zaltenex.edu.R.id.lc_dlg_share_wechat)) && Screens.onScreen(close));
        close.performClick();

        // Landscape and back: the new tab still counts who comes.
        room.findViewById(com.zaltenex.edu.R.id.lc_p_toolbar_btn_landscape).performClick();
        turn("land");
        room.findViewById(com.zaltenex.edu.R.id.lc_title_back).performClick();
        turn("port");
        // The count view is looked up again after the turns, and a new student's entry must still
        // update it.
        TextView again = room.findViewById(com.zaltenex.edu.R.id.lc_p_tab_bar_online_count);
        other = call("POST", "liveroom/enter", "classId=" + CLASS_ID).optLong("uid");
        StubServer.await(() -> again.getText().toString().equals(studentCount() + "人"));
        // The added student leaves again, so that student does not stay in the class.
        call("POST", "liveroom/leave", "classId=" + CLASS_ID + "&uid=" + other);
    }

    /** The device turns to the orientation the room asked for. */
    void turn(String qualifier) {
        // A leading + adds the qualifier to the current ones instead of replacing them, so the
        // size qualifiers stay in place.
        RuntimeEnvironment.setQualifiers("+" + qualifier);
        controller.configurationChange(room.getResources().getConfiguration());
        // Idling for one second lets delayed work from the change run. The layout is then forced
        // so that on-screen checks see the new views.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.layOut(room.getWindow().getDecorView());
    }

    private TextView input() {
        return room.findViewById(com.zaltenex.edu.R.id.lc_p_discuss_input_msg);
    }

    /** Whether the discussion list shows this line on the screen. */
    private boolean shown(String line) {
        // Only the discussion view is searched, and the line must also lie on the screen.
        TextView found = Screens.find(room.discussView.getView(), line, 0);
        return found != null && Screens.onScreen(found);
    }

    /** Taps 进入直播 on the live tab's lesson on air and starts the room the way the tap asks for. */
    void enter() {
        Application app = RuntimeEnvironment.getApplication();
        // The calendar permissions are denied before home's live tab is used.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        StubServer.await(() -> ((TabLayout) home.get().findViewById(R.id.tabLayout)).getTabCount() == 3);
        home.newIntent(new Intent(app, HomeActivity.class).putExtra("switchTabIndex", 1));
        // The one-element array lets the polling lambda store the button it found, since a lambda
        // can capture only effectively final locals.
        TextView[] button = new TextView[1];
        StubServer.await(() -> (button[0] = Screens.find(home.get().getWindow().getDecorView(), "进入直播", R.id.text_state)) != null);
        button[0].performClick();
        Intent[] started = new Intent[1];
        // Each poll takes one recorded start off the queue, and only an EduActivity start is kept,
        // so other starts are skipped.
        StubServer.await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && EduActivity.class.getName().equals(next.getComponent().getClassName())) started[0] = next;
            return started[0] != null;
        });
        // The activity is created by get() before setup, so the orientation can be requested
        // before the room's lifecycle starts.
        controller = Robolectric.buildActivity(EduActivity.class, started[0]);
        // The manifest asks for portrait; Robolectric does not apply an activity's screenOrientation.
        controller.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        room = controller.setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the delayed start of the portrait room (600 or 1100 ms)
        // The layout is forced so that the views are measured and placed before the on-screen
        // checks.
        Screens.layOut(room.getWindow().getDecorView());
    }

    private String courseUrl() {
        // A room whose web view has loaded nothing yields an empty string, so the endsWith checks
        // do not throw.
        String url = shadowOf(room.courseView.webView).getLastLoadedUrl();
        return url == null ? "" : url;
    }

    private static String students() {
        // The students array comes back as JSON text, for substring checks on uid and mic state.
        return call("GET", "liveroom/state?classId=" + CLASS_ID, null).optJSONArray("students").toString();
    }

    private static int studentCount() {
        return call("GET", "liveroom/state?classId=" + CLASS_ID, null).optJSONArray("students").length();
    }

    /** What the teacher does in the class, through the class server. */
    static void teacher(String action, String more) {
        call("POST", "liveroom/teacher", "classId=" + CLASS_ID + "&action=" + action + more);
    }

    /**
     * Checked exceptions become AssertionError, so call can be used inside lambdas and a failed
     * request fails the test.
     */
    static JSONObject call(String method, String path, String form) {
        try {
            return send(method, path, form);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static JSONObject send(String method, String path, String form) throws Exception {
        // The path is appended to the app.server base address, which the stub server provides.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.server") + path).openConnection();
        c.setRequestMethod(method);
        // A body is written, as UTF-8, only when a form is given. GETs pass null and carry their
        // query in the path.
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject res = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Any status code other than 0 fails the test with the whole response as the message.
            // The data object is returned, or null if the response has none.
            assertEquals(res.toString(), 0, res.getJSONObject("status").getInt("code"));
            return res.optJSONObject("data");
        }
    }
}
