/*
 * Runs the WeChat sign-in of a user without an account end to end under Robolectric: WeChat is
 * faked as installed, the login screen's WeChat button is tapped, a WeChat answer is delivered to
 * WXEntryActivity, and the phone is bound with the SMS code StubServer issued. Robolectric only
 * records started activities, so each step waits on StubServer.await for a recorded start and then
 * builds that activity itself. The @After step logs out so each test starts signed out.
 */
package com.lorlanex.android.apps.ui;

import static com.lorlanex.android.apps.ui.SmsLoginTest.personalTab;
import static com.lorlanex.android.apps.ui.SmsLoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.ui.activity.BindPhoneNumActivity;
import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.architecture.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import account.UserSession;
import app.account.api.ApiClient;
import de.greenrobot.event.EventBus;

@RunWith(AppTestRunner.class)
public class WeChatLoginTest {

    @After
    public void logOut() {
        // A blank User replaces the signed-in one, and sticky events are dropped because EventBus
        // would otherwise replay them to the next test's subscribers.
        UserSession.getInstance().setUser(new User());
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void aWeChatUserWithoutAnAccountBindsAPhoneAndIsLoggedIn() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        installWeChat(app);
        personalTab(app).get().findViewById(R.id.tv_username).performClick();
        Activity login = Robolectric.buildActivity(PhoneLoginActivity.class, started(app, PhoneLoginActivity.class)).setup().get();
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.iv_third_login_wechat).performClick();

        weChatAnswers(app, "wx-code-demo-1");

        // weChatAnswers took WeChat's request off the queue, so the next recorded start is the
        // bind screen.
        StubServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity bind = Robolectric.buildActivity(BindPhoneNumActivity.class, started(app, BindPhoneNumActivity.class)).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13700001234");
        bind.findViewById(R.id.tv_get_verify_code).performClick();
        // The code is read back from the stub server once it has been issued for this number, in
        // place of reading the SMS.
        StubServer.await(() -> StubServer.smsCode("13700001234") != null);
        ((EditText) bind.findViewById(R.id.et_verify_code)).setText(StubServer.smsCode("13700001234"));
        bind.findViewById(R.id.btn_finish).performClick();
        // Both screens finishing marks the login done; the session user is read only after that.
        StubServer.await(() -> bind.isFinishing() && login.isFinishing());
        User user = UserSession.getInstance().getUser();
        assertEquals("13700001234", user.getMob());
        // Confirms the server holds the link: the account's first third-party record must carry
        // the expected openId.
        assertEquals("uDemoUnionId0001", ApiClient.getInstance().getAccountApi()
                .getThirdUserInfo(user.getPassport(), user.getId(), 8).toBlocking().first().data.userInfoArr.get(0).openId);
    }

    /** WeChat answers the app's auth request with this code at the entry activity the app names, as the WeChat app does. */
    static void weChatAnswers(Application app, String code) {
        StubServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName()); // the request
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_fth";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token"); // the mark WeChat gives its answers
        // Robolectric only records the intent that send starts; building WXEntryActivity next runs
        // it so it reads the answer.
        MMessageActV2.send(app, args);
        Robolectric.buildActivity(WXEntryActivity.class, started(app, WXEntryActivity.class)).setup();
    }

    static void installWeChat(Application app) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }
}
