/*
 * Drives a logged-in user's profile screen against the stub server, one field at a time, then
 * checks that the changes persist. The user is the seeded account 1004. The nickname and industry
 * are changed in child activities whose results are handed back by hand. Sex, birthday and
 * education are changed through dialogs. A second profile screen is then opened the same way as
 * the first, and it must show all five new values. The helpers open, started and clickRow are
 * package-visible statics, so other tests can open the profile screen or click dialog rows the
 * same way.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.ui.changenick.ChangeUserNickNameOrEmailActivity;
import com.lorlanex.android.account.ui.letter.ChooseOccupationActivity;
import com.lorlanex.android.account.ui.userinfo.UserInfoActivity;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import account.UserSession;

@RunWith(AppTestRunner.class)
public class EditProfileTest {

    @After
    public void logOut() {
        // Puts a blank User into the shared session, so the id and passport set by the test do not
        // carry into later tests.
        UserSession.getInstance().setUser(new User());
    }

    @Test
    public void nicknameSexBirthdayEducationAndIndustryAreSavedAndShownAgain() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        User user = UserSession.getInstance().getUser();
        user.Id = 1004; // seeded 学员_阿杰, a man with no profile details
        // The passport is set on the same session user object that the profile screen reads when
        // it loads.
        user.setPassport("demo-token-1004");
        UserInfoActivity info = open(app);
        // Waiting until the sex row shows 男 proves that the profile has loaded from the server
        // before any edit starts.
        StubServer.await(() -> "男".equals(info.sexItem.getRightText()));

        info.nicknameItem.performClick();
        // started checks that the tap asked for the nickname screen and returns that request,
        // which is later passed back with the result.
        Intent nickRequest = started(app, ChangeUserNickNameOrEmailActivity.class);
        Activity nick = Robolectric.buildActivity(ChangeUserNickNameOrEmailActivity.class, nickRequest).setup().get();
        ((EditText) nick.findViewById(R.id.edit_text)).setText("阿杰同学");
        nick.findViewById(R.id.change_user_nick_sure_view).performClick();
        // The nickname screen finishes after its save, so the result is delivered only once the
        // server has the new name.
        StubServer.await(nick::isFinishing);
        // The two activities are built separately, so the OK result is handed to the profile
        // screen explicitly.
        shadowOf(info).receiveResult(nickRequest, Activity.RESULT_OK, null);

        info.sexItem.performClick();
        // The latest dialog is the sex chooser that the click above opened, and the row showing 女
        // is tapped.
        clickRow(ShadowDialog.getLatestDialog(), "女");
        StubServer.await(() -> info.userInfo.sex == 2);

        info.birthdayItem.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March, giving the expected 1992-03-08.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(1992, 2, 8);
        picker.findViewById(R.id.tv_sure).performClick();
        StubServer.await(() -> "1992-03-08".equals(info.userInfo.birthday));

        info.educationItem.performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        find(wheel.getWindow().getDecorView(), NumberPicker.class).setValue(3); // 高中, 大专, 本科, 硕士
        Screens.find(wheel.getWindow().getDecorView(), "确定", 0).performClick();
        StubServer.await(() -> "硕士".equals(info.userInfo.education));

        info.industryItem.performClick();
        Intent industryRequest = started(app, ChooseOccupationActivity.class);
        Activity industry = Robolectric.buildActivity(ChooseOccupationActivity.class, industryRequest).setup().get();
        ((EditText) industry.findViewById(R.id.et_search)).setText("金融");
        Screens.find(industry.getWindow().getDecorView(), "金融业", R.id.tv_title).performClick();
        // Whatever result code and intent the occupation screen set when its row was tapped are
        // passed on unchanged, just as the app would deliver them.
        shadowOf(info).receiveResult(industryRequest, shadowOf(industry).getResultCode(), shadowOf(industry).getResultIntent());
        StubServer.await(() -> "金融业".equals(info.userInfo.industry));

        // A fresh profile screen fills its rows only from the server load, so matching values show
        // that each edit was saved.
        UserInfoActivity again = open(app);
        StubServer.await(() -> "金融业".equals(again.industryItem.getRightText()));
        assertEquals("阿杰同学", again.nicknameItem.getRightText());
        assertEquals("女", again.sexItem.getRightText());
        assertEquals("1992-03-08", again.birthdayItem.getRightText());
        assertEquals("硕士", again.educationItem.getRightText());
    }

    /** The profile screen as the app opens it: the personal tab's avatar, by the "/userInfo" route. */
    static UserInfoActivity open(Application app) {
        // Home is given time to build all three tabs first, so the switch to the personal tab has
        // its page to land on.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        StubServer.await(() -> ((TabLayout) home.get().findViewById(R.id.tabLayout)).getTabCount() == 3);
        home.newIntent(new Intent(app, HomeActivity.class).putExtra("extra_switch_person_tab", true));
        // The avatar exists only once the personal page has been created, so the click waits for
        // it.
        StubServer.await(() -> home.get().findViewById(R.id.iv_avatar) != null);
        home.get().findViewById(R.id.iv_avatar).performClick();
        // The avatar tap only records a start request, so the profile activity is built from that
        // recorded intent, with its extras.
        return Robolectric.buildActivity(UserInfoActivity.class, started(app, UserInfoActivity.class)).setup().get();
    }

    /** The next activity the app started, checked to be cls. */
    static Intent started(Application app, Class<?> cls) {
        // getNextStartedActivity takes the oldest recorded start off the queue. A null intent
        // compares as a null name, so the assertion reports the expected class instead of
        // throwing.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the list row of the dialog that shows text. */
    static void clickRow(Dialog dialog, String text) {
        View row = Screens.find(dialog.getWindow().getDecorView(), text, 0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    /**
     * Depth-first search in child order that returns the first view of the given type, the root
     * included, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
