/*
 * Checks what the live room shows when the teacher pushes sales content: the pop-up ad, the
 * assistant's invite, the goods and coupons, and the consultation chat with the class's assistant.
 * Each test works through a `LiveClassroomTest` instance, which starts with no lesson and is left
 * and logged out after every test. A test enters the room and fires a teacher command with
 * `teacher(name, query)`. It then polls with `StubServer.await` until the room has reacted, and
 * checks the dialogs that Robolectric's `ShadowDialog` has recorded. Some tests also read the stub
 * server's stored state back through `call` to show that an action reached the server.
 */
package com.lorlanex.android.apps.ui;

import static com.lorlanex.android.apps.ui.LiveClassroomTest.call;
import static com.lorlanex.android.apps.ui.LiveClassroomTest.teacher;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.zaltenex.edu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.consultation.ConsultationView;

import assist.ui.AssistView;

/**
 * What the room shows for sale when the teacher pushes it: the pop-up ad, the assistant's invite, goods and coupons;
 * the consultation with the class's assistant.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class LiveSalesTest {

    /**
     * The shared helper holds the current room in `live.room`, so every step that follows goes
     * through the activity it last entered.
     */
    private final LiveClassroomTest live = new LiveClassroomTest();

    @Before
    public void noLessonYet() {
        // This runs before each test, so every room starts with no lesson and no leftover state
        // from an earlier test.
        live.noLessonYet();
    }

    @After
    public void leaveAndLogOut() {
        // Leaving the room and logging out after each test keeps the user and preferences from
        // leaking into the next test.
        live.leaveAndLogOut();
    }

    @Test
    public void theTeachersAdPopsUpWithItsPageAndCloses() {
        live.enter();
        teacher("ad", "&url=https://h5.example/ad/1");
        // The ad arrives asynchronously, so the wait needs both a dialog and its web view; an
        // earlier dialog without `lc_ad_webview` does not satisfy it.
        StubServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lc_ad_webview) != null);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The ad page's URL is the pushed URL with the user's token added as the first query
        // parameter, so the check is a prefix match rather than equality.
        String url = shadowOf((WebView) ad.findViewById(R.id.lc_ad_webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://h5.example/ad/1?zaltenex_token=demo-token-1001"));
        assertTrue(Screens.onScreen(ad.findViewById(R.id.lc_ad_close_p)));
        // Clicking the close control has to dismiss the dialog at once, with no looper idling in
        // between.
        ad.findViewById(R.id.lc_ad_close_p).performClick();
        assertFalse(ad.isShowing());
    }

    @Test
    public void theAssistantsInviteShowsUntilTheUserAsksNotToBeReminded() {
        live.enter();
        teacher("assist", "");
        // The wait is for an `AssistView` in particular, because other dialogs may be recorded as
        // the latest one.
        StubServer.await(() -> ShadowDialog.getLatestDialog() instanceof AssistView && ShadowDialog.getLatestDialog().isShowing());
        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(Screens.find(invite.getWindow().getDecorView(), "添加助教，领取二建备考资料包", R.id.lc_title_tv) != null);
        assertTrue(Screens.onScreen(invite.findViewById(R.id.lc_title_tv)) && Screens.onScreen(invite.findViewById(R.id.lc_dialog_close)));
        ((CheckBox) invite.findViewById(R.id.lc_radio_btn)).setChecked(true);
        // The "don't remind" box was ticked before closing, and that choice is saved when the
        // dialog closes.
        invite.findViewById(R.id.lc_dialog_close).performClick();
        assertFalse(invite.isShowing());
        // The flag is stored per user id, so a different user would still see the invite.
        String key = "is_show_assist_" + live.room.liveManager.getLauncher().getUserId();
        // The default passed here is true, so reading false proves the close actually wrote the
        // flag.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean(key, true));

        // Re-entering gives a fresh room that reads the saved flag and not any in-memory state.
        live.room.finish();
        live.enter();
        teacher("assist", "");
        // The ad is pushed after the second invite, so waiting for the ad gives the invite push
        // time to be handled first.
        teacher("ad", "&url=https://h5.example/ad/2");
        StubServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lc_ad_webview) != null);
        // Only one `AssistView` was ever shown, which means the second push produced no new
        // invite.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AssistView).count());
    }

    @Test
    public void theDiscussTabsGoodsButtonCountsTheGoodsAndCouponsOutAndOpensTheShop() {
        // Both pushes happen before entering, so the room has to pick up the current sale when it
        // opens.
        teacher("goods", "&ids=11,12");
        // An empty id list counts as zero coupons, so the button first reads 2, from the two goods
        // alone.
        teacher("coupon", "&ids=");
        live.enter();
        TextView goods = live.room.findViewById(R.id.lc_p_btn_goods);
        StubServer.await(() -> goods.isShown() && "2".contentEquals(goods.getText()));
        // One coupon added to the two goods makes 3, which shows the button counts goods and
        // coupons together.
        teacher("coupon", "&ids=31");
        StubServer.await(() -> "3".contentEquals(goods.getText()));
        goods.performClick();
        // The click alone opens the shop; no looper idling is needed before the check.
        assertTrue(live.room.goodsView.dialog.isShowing());
    }

    @Test
    public void theConsultationTalksWithTheClasssAssistantAndKeepsTheConversation() throws Exception {
        live.enter();
        // This button opens the consultation dialog held in `classBoardView`. That field is read
        // after the click, so it refers to the dialog this room uses.
        live.room.findViewById(R.id.lc_p_consultation_btn).performClick();
        ConsultationView consultation = live.room.classBoardView;
        // Idling the main looper runs the posted work that shows the dialog and fills in the
        // assistant's name.
        ShadowLooper.idleMainLooper();
        assertTrue(consultation.isShowing() && Screens.onScreen(consultation.consultationNameView));
        assertEquals("建工助教小周", consultation.consultationNameView.getText().toString());

        consultation.inputMessageView.performClick();
        // Tapping the input opens a separate typing dialog, which has its own edit box and send
        // button.
        Dialog typing = ShadowDialog.getLatestDialog();
        typing.findViewById(R.id.lc_p_text_input_send).performClick(); // nothing typed: nothing sent
        assertTrue(typing.isShowing());
        ((TextView) typing.findViewById(R.id.lc_p_text_input_edit)).setText("报名要什么条件？");
        // After a real send, the line appears in the list prefixed with "我: ", marking it as the
        // user's own message.
        typing.findViewById(R.id.lc_p_text_input_send).performClick();
        StubServer.await(() -> shown(consultation, "我: 报名要什么条件？"));
        // The uid addresses the teacher's reply to this user, so the reply lands in this user's
        // conversation.
        long me = live.room.liveManager.getLauncher().getUid();
        teacher("reply", "&uid=" + me + "&text=专科及以上学历");
        // The reply is shown under the assistant's name as `name: text`.
        StubServer.await(() -> shown(consultation, "建工助教小周: 专科及以上学历"));

        // A picture from the album goes to the server, which keeps it.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // This feeds the room a finished album pick: the photo's path in the `SELECTED_PHOTOS`
        // list, together with the request code the room checks for.
        live.room.onActivityResult(2334, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(List.of(photo.getPath()))));
        // A one-element array lets the polling lambda keep the URL it found, because a lambda
        // cannot assign to a local variable.
        String[] picture = new String[1];
        // This polls the server's stored conversation for this class, recipient and user. It
        // succeeds once the first message's text is a link to a picture the server serves.
        StubServer.await(() -> (picture[0] = call("GET", "liveroom/consultation?classId=8801&to=601&uid=" + me, null)
                .optJSONArray("messages").optJSONObject(0).optString("text")).contains("/liveroom/picture?id="));
        try (InputStream in = new URL(picture[0]).openStream()) {
            // Fetching that link returns exactly the bytes that were written, so the server stores
            // the upload unchanged.
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
        // The sent picture shows in the list as the user's line, with the picture's URL as its
        // text.
        StubServer.await(() -> shown(consultation, "我: " + picture[0]));

        // Closed on its cross, a reply lights the red dot; opened again, it shows the whole conversation.
        consultation.findViewById(R.id.closeIv).performClick();
        // The cross only hides the dialog and does not end the conversation, so replies keep
        // arriving while it is closed.
        assertFalse(consultation.isShowing());
        teacher("reply", "&uid=" + me + "&text=还需要工作年限证明");
        // A reply that comes while the dialog is hidden makes the red dot visible.
        StubServer.await(() -> consultation.redDot.getVisibility() == View.VISIBLE);
        live.room.findViewById(R.id.lc_p_consultation_btn).performClick();
        ShadowLooper.idleMainLooper();
        // Reopening clears the dot to `GONE`.
        assertEquals(View.GONE, consultation.redDot.getVisibility());
        // Both the earlier exchange and the new reply are in the list, so nothing was lost while
        // the dialog was hidden.
        assertTrue(shown(consultation, "我: 报名要什么条件？") && shown(consultation, "建工助教小周: 还需要工作年限证明"));

        // Entering the room again, the conversation comes back from the server.
        live.room.finish();
        // A fresh room starts with an empty list, so these lines can only come from the server's
        // stored conversation.
        live.enter();
        live.room.findViewById(R.id.lc_p_consultation_btn).performClick();
        StubServer.await(() -> shown(live.room.classBoardView, "我: 报名要什么条件？")
                && shown(live.room.classBoardView, "建工助教小周: 还需要工作年限证明"));
    }

    /** Whether the consultation's list shows this line on the screen. */
    private static boolean shown(ConsultationView consultation, String line) {
        // This searches the dialog's whole window for a `TextView` showing the line. Finding it is
        // not enough: it must also be on screen, so a row scrolled out of view gives false.
        TextView found = Screens.find(consultation.getWindow().getDecorView(), line, 0);
        return found != null && Screens.onScreen(found);
    }

    @Test
    public void goodsOnSaleAndCouponsHandedOutOpenTheirPages() {
        live.enter();
        teacher("goods", "&ids=11,12");
        // Pushing goods while inside the room opens the shop dialog on its own, with no click
        // needed.
        StubServer.await(() -> live.room.goodsView.dialog.isShowing());
        // Idling a full second covers the 500 ms delay, so the URL and the JavaScript call have
        // both happened by the time of the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the shop page loads after 500 ms
        WebView shop = live.room.goodsView.dialog.webView;
        assertTrue(shadowOf(shop).getLastLoadedUrl().contains("room_id=8801"));
        // The pushed ids reach the shop page as one `PushProducts` call with a JavaScript array.
        assertTrue(shadowOf(shop).getLastEvaluatedJavascript().contains("AppCallJs.PushProducts([11, 12])"));

        teacher("coupon", "&ids=31,32");
        // The coupon dialog is recognised by its web view, since it becomes the latest dialog over
        // the shop.
        StubServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lc_dialog_coupon_webview) != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the coupon page loads after 500 ms
        WebView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.lc_dialog_coupon_webview);
        // The pushed ids go into the page URL as a comma-separated `activity_id`.
        assertTrue(shadowOf(coupons).getLastLoadedUrl().contains("activity_id=31,32"));
        shadowOf(coupons).getWebViewClient().shouldOverrideUrlLoading(coupons, "hqclasssdk://getCoupon?activity_id=31");
        // The room reports the coupon to the server, and the class state then lists only the
        // coupon that was taken.
        StubServer.await(() -> call("GET", "liveroom/state?classId=8801", null).toString().contains("\"coupons\":[31]"));
    }
}
