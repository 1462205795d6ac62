/*
 * Sends feedback from the feedback screen, once to the running stub server and once with the
 * server address pointed at a port that does not answer. The success case checks three things: the
 * screen closes, the toast says 反馈成功, and the server's stored feedback contains the text. The
 * failure case checks for the 反馈失败 toast and that the screen stays open. Both cases share send,
 * which fills in the form, and toast, which reads the app's custom toast text.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.feedback.FeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

@RunWith(AppTestRunner.class)
public class FeedBackTest {

    @Test
    public void aFeedbackReachesTheServerAndTheScreenCloses() throws Exception {
        StubServer.start();
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        send(screen, "视频播放偶尔黑屏，重进后恢复");
        StubServer.await(screen::isFinishing);
        assertEquals("反馈成功", toast());
        // The stored feedback is read straight from the stub server over HTTP, using the same base
        // address the app uses.
        String stored = new String(new URL(System.getProperty("app.server") + "feedback.php").openStream().readAllBytes(), "UTF-8");
        assertTrue(stored, stored.contains("视频播放偶尔黑屏，重进后恢复"));
    }

    @Test
    public void aFeedbackThatCannotBeSentKeepsTheScreen() {
        StubServer.start();
        String server = System.getProperty("app.server");
        System.setProperty("app.server", "http://127.0.0.1:9/"); // no feedback server answers there
        FeedBackActivity screen;
        // Only the building of the screen sees the dead address. The finally block restores the
        // stub server's address for the rest of the test and for later tests.
        try {
            screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        } finally {
            System.setProperty("app.server", server);
        }
        send(screen, "题库页面加载很慢");
        StubServer.await(() -> "反馈失败".equals(toast()));
        assertFalse(screen.isFinishing());
    }

    /** Picks 问题反馈, types the text and a phone number and taps send. */
    private static void send(FeedBackActivity screen, String text) {
        screen.findViewById(R.id.type_question).performClick();
        ((EditText) screen.findViewById(R.id.fb_send_content)).setText(text);
        ((EditText) screen.findViewById(R.id.fb_telephone)).setText("13800138000");
        screen.findViewById(R.id.fb_send_btn).performClick();
    }

    private static String toast() {
        // Returns null while no toast has been shown, so the await keeps polling instead of
        // failing.
        if (ShadowToast.getLatestToast() == null) return null;
        // The text comes from the tv_toast_msg view of the toast's custom layout.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg);
        return text.getText().toString();
    }
}
