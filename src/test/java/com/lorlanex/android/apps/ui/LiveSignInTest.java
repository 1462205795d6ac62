/*
 * Checks the teacher's sign-in from beginning to end: the countdown dialog appears, the user signs
 * in, and the rank list appears when the countdown ends. The room is entered before the test with
 * no lesson running, and the user leaves and logs out afterward. Each step waits through
 * `StubServer.await`, because every change arrives asynchronously.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.StubServer;
import com.zaltenex.edu.EduActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import f.j.c.p.signin.ui.SignInView;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class LiveSignInTest {

    private final LiveClassroomTest live = new LiveClassroomTest();

    @Before
    public void enterTheRoom() {
        live.noLessonYet();
        live.enter();
    }

    @After
    public void leave() {
        live.leaveAndLogOut();
    }

    @Test
    public void theTeachersSignInCountsDownAndSigningInShowsTheResultAndTheRank() {
        EduActivity room = live.room;
        // A three-second sign-in keeps the test short, and it still leaves time to click before
        // the countdown ends.
        LiveClassroomTest.teacher("signIn", "&seconds=3");
        StubServer.await(() -> room.signInView.dialog != null && room.signInView.dialog.isShowing());
        SignInView.SignInDialog dialog = room.signInView.dialog;
        // The pattern allows 0 to 2 seconds, since the countdown from 3 may already have ticked by
        // the time the dialog is found.
        assertTrue(dialog.timeText.getText().toString().matches("倒计时[0-2]秒"));

        dialog.signButton.performClick();
        // Signing in changes the button's label to 已签到, and that label is the sign that the server
        // accepted the sign-in.
        StubServer.await(() -> "已签到".contentEquals(dialog.signButton.getText()));
        // at the end of the sign-in the rank comes from the class server
        StubServer.await(() -> {
            // Each poll moves the main looper on by 100 ms, so the countdown runs out and the rank
            // request is made.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return dialog.rankList.getVisibility() == View.VISIBLE;
        });
        assertEquals("1", dialog.rankText.getText().toString());
        // The only user who signed in ranks first, and the list marks their own entry with "（我）"
        // after the launcher's nickname.
        assertEquals(room.liveManager.getLauncher().getNickName() + "（我）", dialog.nameText.getText().toString());
    }
}
