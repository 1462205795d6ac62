package com.lorlanex.android.apps.ui;

import static com.lorlanex.android.apps.ui.LiveClassroomTest.call;
import static com.lorlanex.android.apps.ui.LiveClassroomTest.teacher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;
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

import java.util.concurrent.TimeUnit;

import assist.ui.AssistView;

/**
 * What the room shows for sale when the teacher pushes it: the pop-up ad, the assistant's invite, goods and coupons;
 * the consultation dialog.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class LiveSalesTest {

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
    public void theTeachersAdPopsUpWithItsPageAndCloses() {
        live.enter();
        teacher("ad", "&url=https://h5.example/ad/1");
        StubServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lc_ad_webview) != null);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        String url = shadowOf((WebView) ad.findViewById(R.id.lc_ad_webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://h5.example/ad/1?zaltenex_token=demo-token-1001"));
        assertTrue(Screens.onScreen(ad.findViewById(R.id.lc_ad_close_p)));
        ad.findViewById(R.id.lc_ad_close_p).performClick();
        assertFalse(ad.isShowing());
    }

    @Test
    public void theAssistantsInviteShowsUntilTheUserAsksNotToBeReminded() {
        live.enter();
        teacher("assist", "");
        StubServer.await(() -> ShadowDialog.getLatestDialog() instanceof AssistView && ShadowDialog.getLatestDialog().isShowing());
        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(Screens.find(invite.getWindow().getDecorView(), "添加助教，领取二建备考资料包", R.id.lc_title_tv) != null);
        assertTrue(Screens.onScreen(invite.findViewById(R.id.lc_title_tv)) && Screens.onScreen(invite.findViewById(R.id.lc_dialog_close)));
        ((CheckBox) invite.findViewById(R.id.lc_radio_btn)).setChecked(true);
        invite.findViewById(R.id.lc_dialog_close).performClick();
        assertFalse(invite.isShowing());
        String key = "is_show_assist_" + live.room.liveManager.getLauncher().getUserId();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean(key, true));

        live.room.finish();
        live.enter();
        teacher("assist", "");
        teacher("ad", "&url=https://h5.example/ad/2");
        StubServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lc_ad_webview) != null);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AssistView).count());
    }

    @Test
    public void theDiscussTabsGoodsButtonCountsTheGoodsAndCouponsOutAndOpensTheShop() {
        teacher("goods", "&ids=11,12");
        teacher("coupon", "&ids=");
        live.enter();
        TextView goods = live.room.findViewById(R.id.lc_p_btn_goods);
        StubServer.await(() -> goods.isShown() && "2".contentEquals(goods.getText()));
        teacher("coupon", "&ids=31");
        StubServer.await(() -> "3".contentEquals(goods.getText()));
        goods.performClick();
        assertTrue(live.room.goodsView.dialog.isShowing());
    }

    @Test
    public void theConsultationDialogClosesOnItsCross() {
        live.enter();
        live.room.findViewById(R.id.lc_p_consultation_btn).performClick();
        Dialog consultation = live.room.classBoardView;
        assertTrue(consultation.isShowing());
        consultation.findViewById(R.id.closeIv).performClick();
        assertFalse(consultation.isShowing());
    }

    @Test
    public void goodsOnSaleAndCouponsHandedOutOpenTheirPages() {
        live.enter();
        teacher("goods", "&ids=11,12");
        StubServer.await(() -> live.room.goodsView.dialog.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the shop page loads after 500 ms
        WebView shop = live.room.goodsView.dialog.webView;
        assertTrue(shadowOf(shop).getLastLoadedUrl().contains("room_id=8801"));
        assertTrue(shadowOf(shop).getLastEvaluatedJavascript().contains("AppCallJs.PushProducts([11, 12])"));

        teacher("coupon", "&ids=31,32");
        StubServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lc_dialog_coupon_webview) != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the coupon page loads after 500 ms
        WebView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.lc_dialog_coupon_webview);
        assertTrue(shadowOf(coupons).getLastLoadedUrl().contains("activity_id=31,32"));
        shadowOf(coupons).getWebViewClient().shouldOverrideUrlLoading(coupons, "hqclasssdk://getCoupon?activity_id=31");
        StubServer.await(() -> call("GET", "liveroom/state?classId=8801", null).toString().contains("\"coupons\":[31]"));
    }
}
