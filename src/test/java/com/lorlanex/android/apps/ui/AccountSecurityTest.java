/*
 * Logs user 1002 in through SmsLoginTest's helpers, opens account security, and checks the phone
 * field and the bound WeChat name. It then unbinds through the confirm dialog, binds again with
 * WeChatLoginTest's helpers and unbinds the new binding. Every step waits until the WeChat field's
 * text changes.
 */
package com.lorlanex.android.apps.ui;

import static com.lorlanex.android.apps.ui.SmsLoginTest.logIn;
import static com.lorlanex.android.apps.ui.SmsLoginTest.settings;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.UserSession;

@RunWith(AppTestRunner.class)
public class AccountSecurityTest {

    @After
    public void logOut() {
        // Resets the session to an empty User, so the next test does not inherit this login.
        UserSession.getInstance().setUser(new User());
    }

    @Test
    public void accountSecurityShowsThePhoneAndTheBoundWeChatUnbindsItBindsItAgainAndUnbindsTheNewBinding() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        logIn(app, 1002);
        Activity security = settings(app);
        TextView wechat = security.findViewById(R.id.user_info_wechat_view);
        assertEquals("13800001002", ((TextView) security.findViewById(R.id.user_info_phone_num_view)).getText().toString());
        // The WeChat name arrives from the server after the screen opens, so this waits instead of
        // asserting.
        StubServer.await(() -> "微信用户_会计".contentEquals(wechat.getText()));

        security.findViewById(R.id.user_info_wechat_layout_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定解除微信绑定吗？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // Screens.find lays the dialog's window out first and matches the button by its text
        // alone, since id 0 accepts any id.
        Screens.find(dialog.getWindow().getDecorView(), "解除绑定", 0).performClick();
        StubServer.await(() -> "尚未绑定".contentEquals(wechat.getText()));

        // WeChat is installed before the tap, and its answer with a new code is given after it.
        WeChatLoginTest.installWeChat(app);
        security.findViewById(R.id.user_info_wechat_layout_view).performClick();
        WeChatLoginTest.weChatAnswers(app, "wx-code-demo-2");
        StubServer.await(() -> "微信用户_会计".contentEquals(wechat.getText()));

        // The second unbind removes the binding made just above.
        security.findViewById(R.id.user_info_wechat_layout_view).performClick();
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解除绑定", 0).performClick();
        StubServer.await(() -> "尚未绑定".contentEquals(wechat.getText()));
    }
}
