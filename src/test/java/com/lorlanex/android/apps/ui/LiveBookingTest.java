package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.common.live.entity.GoodsLiveDetailBean;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import account.UserSession;
import app.live.api2.LiveApiManager;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi") // tall enough to lay out the rows below the lesson on air
public class LiveBookingTest {

    @After
    public void logOut() {
        UserSession.getInstance().getUser().setPassport(null);
    }

    @Test
    public void aLessonBookedFromTheLiveTabShowsAsBookedAndIsBookedOnTheServer() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        UserSession.getInstance().getUser().setPassport("demo-token-1001");
        // Without calendar permission the app adds nothing to the calendar after booking (granted, it would insert an event).
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        int booked = lesson2().total;
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        StubServer.await(() -> ((TabLayout) controller.get().findViewById(R.id.tabLayout)).getTabCount() == 3);
        controller.newIntent(new Intent(app, HomeActivity.class).putExtra("switchTabIndex", 1));
        StubServer.await(() -> bookButton(controller.get()) != null);
        assertEquals("点击预约", bookButton(controller.get()).getText().toString());
        bookButton(controller.get()).performClick();
        StubServer.await(() -> "已预约".contentEquals(bookButton(controller.get()).getText()));
        assertEquals(1, lesson2().isSubscribe); // a fresh getLives for this user
        assertEquals(booked + 1, lesson2().total);
    }

    /** Lesson 2, a day ahead, through the app's own live API. */
    private static GoodsLiveDetailBean lesson2() throws Exception {
        return LiveApiManager.getInstance().getLiveService().getLiveList(null, null, 1, 10, "demo-token-1001", null)
                .execute().body().getData().stream().filter(l -> l.id == 2).findFirst().get();
    }

    /** The book button on lesson 2's row, or null while the row is not laid out. */
    static TextView bookButton(HomeActivity home) {
        View row = Screens.find(home.getWindow().getDecorView(), "数字类考点一次记牢", R.id.course_name);
        while (row != null && row.findViewById(R.id.text_state) == null) row = (View) row.getParent();
        return row == null ? null : row.findViewById(R.id.text_state);
    }
}
