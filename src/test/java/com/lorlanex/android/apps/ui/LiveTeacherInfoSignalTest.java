/*
 * Checks the teacher tab's web page and the evaluation page it links to, then the toolbar's signal
 * icon and the weak-network dialog. Each test enters a live room through `LiveClassroomTest`,
 * drives it with clicks, intercepted web links or teacher commands, and waits with
 * `StubServer.await`. The page URLs are built from the `app.server` system property. `read`
 * fetches their content from the stub server to show that each page contains the link the test
 * goes on to simulate.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.zaltenex.edu.EduActivity;
import com.zaltenex.edu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The teacher tab's page and its evaluation page; the signal icon and the weak-network dialog. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class LiveTeacherInfoSignalTest {

    private final LiveClassroomTest live = new LiveClassroomTest();

    @Before
    public void noLessonYet() {
        live.noLessonYet();
    }

    @After
    public void leaveAndLogOut() {
        live.leaveAndLogOut();
    }

    @Test
    public void theTeacherTabShowsTheTeacherPageWhoseLinkOpensTheEvaluationPage() throws Exception {
        live.enter();
        EduActivity room = live.room;
        room.findViewById(R.id.lc_p_tab_bar_teacher_info).performClick();
        WebView page = room.teacherInfoView.webView;
        StubServer.await(() -> room.teacherInfoView.isVisible() && shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        // Both pages sit under this path on the app server: the teacher page under
        // `teacherEvaluation`, and the evaluation page under `writeEvaluation`.
        String app = System.getProperty("app.server") + "statics/m/js/AppLivePush/#/pages/";
        assertTrue(url, url.startsWith(app + "teacherEvaluation/index?") && url.contains("&room_id=8801"));
        // The served page has to contain the `open_evaluation` link. That confirms the next step
        // imitates something the page can really do.
        assertTrue(read(url).contains("open_evaluation"));

        // The teacher page's query is passed on unchanged to the evaluation link.
        String query = url.substring(url.indexOf('?') + 1);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "hqclasssdk://open_evaluation?" + query);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The evaluation dialog's web view is the first child of the dialog's content view, and it
        // has no id of its own.
        WebView evaluation = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(dialog.isShowing());
        // The evaluation URL is built from the same query with `&os=2` added at the end.
        assertEquals(app + "writeEvaluation/index?" + query + "&os=2", shadowOf(evaluation).getLastLoadedUrl());
        assertTrue(read(shadowOf(evaluation).getLastLoadedUrl()).contains("evaluation_success"));

        // The success link closes the dialog straight away, then calls `onEvaluationSuccess()` on
        // the teacher page so that it can update.
        shadowOf(evaluation).getWebViewClient().shouldOverrideUrlLoading(evaluation, "hqclasssdk://evaluation_success");
        assertFalse(dialog.isShowing());
        StubServer.await(() -> "onEvaluationSuccess()".equals(shadowOf(page).getLastEvaluatedJavascript()));
    }

    @Test
    public void theTeacherTabStillShowsTheTeacherPageAfterLandscapeAndBack() {
        live.enter();
        // Going to landscape and back rebuilds the views, so this test checks the teacher page
        // still loads with the token afterward.
        live.room.findViewById(R.id.lc_p_toolbar_btn_landscape).performClick();
        live.turn("land");
        live.room.findViewById(R.id.lc_title_back).performClick();
        live.turn("port");
        live.room.findViewById(R.id.lc_p_tab_bar_teacher_info).performClick();
        EduActivity room = live.room;
        StubServer.await(() -> room.teacherInfoView.isVisible() && shadowOf(room.teacherInfoView.webView).getLastLoadedUrl() != null);
        // The token has `&` on both sides, so it sits in the middle of the query rather than at
        // either end.
        assertTrue(shadowOf(room.teacherInfoView.webView).getLastLoadedUrl().contains("&zaltenex_token=demo-token-1001&"));
    }

    @Test
    public void aBadNetworkLowersTheSignalAndOpensTheNetworkDialogWhichAGoodOneCloses() {
        live.enter();
        ImageView signal = live.room.findViewById(R.id.lc_p_toolbar_signal);
        // A fresh room starts with the full signal icon.
        assertEquals(R.drawable.lc_title_signal_5, shadowOf(signal.getDrawable()).getCreatedFromResId());

        // A network report with these transmit and receive values drops the icon to level 2 and
        // opens the network dialog.
        LiveClassroomTest.teacher("network", "&tx=4&rx=2");
        StubServer.await(() -> shadowOf(signal.getDrawable()).getCreatedFromResId() == R.drawable.lc_title_signal_2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is recognised by its 网络状况 text, since the latest dialog could otherwise be
        // some other dialog.
        assertTrue(dialog.isShowing() && Screens.find(dialog.getWindow().getDecorView(), "网络状况", 0) != null);

        LiveClassroomTest.teacher("network", "&tx=1&rx=1");
        // A good report restores the full icon and closes the same dialog.
        StubServer.await(() -> shadowOf(signal.getDrawable()).getCreatedFromResId() == R.drawable.lc_title_signal_5);
        assertFalse(dialog.isShowing());
    }

    /**
     * Reads the whole response as UTF-8, which lets the tests search the served page for the links
     * it contains.
     */
    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
