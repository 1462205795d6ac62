/*
 * Checks the live room's plugin calls that leave the app: sharing to WeChat chats and Moments,
 * copying the class title, WeChat Pay, Alipay and the course center. Before the room is entered, a
 * fake WeChat package is installed in Robolectric's package manager. It carries the signature that
 * the WeChat SDK itself compares against, so the SDK accepts it and starts its activities. Those
 * starts are caught by sentToWeChat. It scans the application's started-activity queue for an
 * intent aimed at the WeChat package and returns its extras for decoding.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.StubServer;
import com.livesdk.core.PayResultNotifier;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class LivePluginTest {

    private final LiveClassroomTest lesson = new LiveClassroomTest();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void enterWithWeChatInstalled() throws Exception {
        lesson.noLessonYet();
        // WeChat as the SDK knows it: signed with WeChat's certificate, at an SDK level that takes payments.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        // The package is installed before the room is entered, so it is in place from the room's
        // first use of the SDK.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        lesson.enter();
    }

    @After
    public void leave() {
        lesson.leaveAndLogOut();
    }

    @Test
    public void theClassIsSharedToWeChatFriendsAndMomentsAndItsTitleCopied() {
        // The scene value in the request bundle tells chats from Moments: the WeChat channel must
        // send the session scene, and the Moments channel the timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneSession, share(com.zaltenex.edu.R.id.lc_dlg_share_wechat)
                .getInt("_wxapi_sendmessagetowx_req_scene"));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, share(com.zaltenex.edu.R.id.lc_dlg_share_moments)
                .getInt("_wxapi_sendmessagetowx_req_scene"));

        lesson.room.findViewById(com.zaltenex.edu.R.id.lc_p_shae_btn).performClick();
        // The key button copies the class title; the await covers a copy that lands after the
        // click returns.
        ShadowDialog.getLatestDialog().findViewById(com.zaltenex.edu.R.id.lc_dlg_share_key).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        StubServer.await(() -> clipboard.hasPrimaryClip());
        assertEquals("二建法规：建设工程法律体系精讲", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void weChatPayGoesToWeChatAlipayAnswersUnpaidAndTheCourseCenterGoesThroughThePlugin() {
        // goWechatPay returns 0, and the request WeChat received is decoded back into a PayReq
        // with fromBundle to check that the prepay and partner ids came through.
        assertEquals(0, lesson.room.goWechatPay("and", "YOUR_WECHAT_APP_ID", "nonce-1", "partner-1", "prepay-1", "Sign=WXPay", "sign-1"));
        Bundle req = sentToWeChat();
        PayReq pay = new PayReq();
        pay.fromBundle(req);
        assertEquals("prepay-1", pay.prepayId);
        assertEquals("partner-1", pay.partnerId);

        // The static last result is reset so the await cannot be satisfied by a value left by an
        // earlier call.
        PayResultNotifier.last = null;
        // goAlipay returns 0 at once and reports its outcome later through PayResultNotifier,
        // which here must be Cancel.
        assertEquals(0, lesson.room.goAlipay("order=1"));
        StubServer.await(() -> PayResultNotifier.last != null);
        assertEquals(PayResultNotifier.Result.Cancel, PayResultNotifier.last);

        assertEquals(-2, lesson.room.openCourseCenter());
    }

    /** Opens the room's share dialog, taps a channel and returns the request WeChat was handed. */
    private Bundle share(int channel) {
        lesson.room.findViewById(com.zaltenex.edu.R.id.lc_p_shae_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(channel).performClick();
        return sentToWeChat();
    }

    private Bundle sentToWeChat() {
        // A one-slot holder that lets the polling lambda keep the match between calls.
        Intent[] sent = new Intent[1];
        StubServer.await(() -> {
            // getNextStartedActivity removes each intent it returns, so starts aimed at other
            // packages are consumed and skipped while polling continues.
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents without an explicit component are skipped along with those for other
            // packages.
            if (next != null && next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) sent[0] = next;
            return sent[0] != null;
        });
        return sent[0].getExtras();
    }
}
